/*
 * Logs a named event with a Bundle of parameters for an app id.
 */
package app.camera.compat

import android.os.Bundle

interface Logger {
    fun logEvent(appId: String?, name: String?, bundle: Bundle?)
}
