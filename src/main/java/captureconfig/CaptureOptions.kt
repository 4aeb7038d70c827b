/*
 * Builds a ConfigOption whose id is a fixed prefix plus the capture request key's name.
 */
package captureconfig

import android.hardware.camera2.CaptureRequest
import cameraimpl.ConfigOption

object CaptureOptions {
    fun optionFor(key: CaptureRequest.Key<*>) = ConfigOption("camera2.captureRequest.option." + key.name, key)
}
