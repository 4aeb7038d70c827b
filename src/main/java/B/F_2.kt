package B

import H.U_2
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

class F_2(@JvmField val a: U_2, @JvmField val d: Executor) {
    @JvmField val n = Retry()

    class Retry {
        private val handler = Handler(Looper.getMainLooper())

        fun e() = handler.removeCallbacksAndMessages(this)
    }
}
