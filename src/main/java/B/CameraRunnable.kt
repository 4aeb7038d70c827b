/*
 * A Runnable whose kind code picks one of four actions on two untyped arguments: complete a future
 * with null, report a capture error to a request, remove a camera from a repository, or run a
 * callable and hand its result or exception to a completer.
 */
package B

import android.support.v4.media.session.t_2
import H.CameraInternal
import H.CameraRepository
import G.TakePictureRequest
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import java.util.concurrent.Callable

class CameraRunnable(private val kind: Int, private val x: Any?, private val y: Any?) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (y as Completer<Any?>).set(null)
            15 -> (x as TakePictureRequest).onError(y as ImageCaptureException)
            18 -> {
                val repository = x as CameraRepository
                // The removal and the empty check share the repository lock, so only the call that
                // empties set c sets the completer and clears d and e.
                synchronized(repository.a) {
                    repository.c.remove(y as CameraInternal)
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
