/*
 * Reports a finished load and exposes a callback for load errors.
 */
package tracking

import java.io.IOException

interface LoadTracker {
    val callback: Callback

    fun onLoaded()

    fun interface Callback {
        fun onError(error: IOException)
    }
}
