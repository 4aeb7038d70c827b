/*
 * Forwards typed lookups to the wrapped CameraCharacteristics, which returns null for keys the
 * device lacks.
 */
package characteristics

import android.hardware.camera2.CameraCharacteristics

class CameraCharacteristicsWrapper(private val characteristics: CameraCharacteristics) {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
