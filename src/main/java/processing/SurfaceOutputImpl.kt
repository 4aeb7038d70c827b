/*
 * Exposes a close future whose completer is held in closeCompleter. close completes that future
 * with null, and it throws if no completer was stored.
 */
package processing

import app.adapter.SwitchDispatcher
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class SurfaceOutputImpl {
    @JvmField var closeCompleter: Completer<Any?>? = null
    @JvmField val closeFuture = CallbackToFutureAdapter.getFuture(SwitchDispatcher(27, this))

    fun close() {
        closeCompleter!!.set(null)
    }
}
