package capture

import android.hardware.camera2.CameraCharacteristics
import characteristics.CameraCharacteristicsWrapper

object ControlModes {
    // The preferred mode if the device lists it, else AE on (1), else off (0).
    fun supportedAeMode(characteristics: CameraCharacteristicsWrapper, preferred: Int): Int {
        val modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES) ?: return 0
        return if (preferred in modes) preferred else if (1 in modes) 1 else 0
    }
}
