package B

import android.support.v4.media.session.t_2
import H.M_2
import H.U_2
import G.m_2
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.Callable

class d_2(private val kind: Int, private val x: Any?, private val y: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (y as Completer<Any?>).set(null)
            15 -> (x as m_2).b(y as s0_2)
            18 -> {
                val repository = x as U_2
                synchronized(repository.a) {
                    repository.c.remove(y as M_2)
                    if (repository.c.isEmpty()) {
                        repository.e!!.set(null)
                        repository.e = null
                        repository.d = null
                    }
                }
            }
            else -> {
                val completer = y as Completer<Any?>
                try {
                    completer.set(((x as t_2).w as Callable<*>).call())
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }
        }
    }
}
