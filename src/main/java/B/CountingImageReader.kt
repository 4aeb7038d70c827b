/*
 * Passes each reader given to g straight on to the image-available listener supplied at
 * construction.
 */
package B

import H.OnImageAvailableListener
import H.ImageReaderProxy

class CountingImageReader(private val listener: OnImageAvailableListener) {
    @JvmField val v = Any()
    @JvmField var x = 0

    fun g(reader: ImageReaderProxy) = listener.onImageAvailable(reader)
}
