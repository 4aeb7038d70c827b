/*
 * Throws IllegalStateException unless the caller is on the main looper's thread.
 */
package h4

import android.os.Looper

object Threads {
    fun checkMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
}
