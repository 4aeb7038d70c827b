/*
 * Writes debug messages to the Android log under the given tag.
 */
package cameralog

import android.util.Log

object CameraLog {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
