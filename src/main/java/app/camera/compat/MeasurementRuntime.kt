/*
 * Provides error and verbose channels that write the message and argument, joined by a colon,
 * under the Measurement tag at a fixed priority; ensureInitialized throws IllegalStateException on
 * null.
 */
package app.camera.compat

import android.util.Log

class MeasurementRuntime {
    @JvmField val log = Logs()

    class Logs {
        @JvmField val errors = Channel(Log.ERROR)
        @JvmField val verbose = Channel(Log.VERBOSE)
    }

    class Channel(private val priority: Int) {
        fun log(message: String, arg: Any?) {
            Log.println(priority, "Measurement", "$message: $arg")
        }
    }

    companion object {
        @JvmStatic fun ensureInitialized(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}
