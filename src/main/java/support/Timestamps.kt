/*
 * Executor that posts every task to the main looper's handler, so tasks run later on the main
 * thread.
 */
package support

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object Timestamps {
    private val main = Handler(Looper.getMainLooper())

    fun executor() = Executor { main.post(it) }
}
