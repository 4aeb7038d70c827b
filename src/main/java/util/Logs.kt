/*
 * Static wrapper logging a message and an optional throwable at error level.
 */
package util

import android.util.Log

object Logs {
    @JvmStatic fun error(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }
}
