/*
 * Bundles a camera repository and executor with a Retry helper whose e() drops main-looper
 * callbacks and messages posted with it as token.
 */
package B

import H.CameraRepository
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class CameraX(@JvmField val a: CameraRepository, @JvmField val d: Executor) {
    @JvmField val n = Retry()

    class Retry {
        private val handler = Handler(Looper.getMainLooper())

        fun e() = handler.removeCallbacksAndMessages(this)
    }
}
