/*
 * Builds its future at construction through CallbackToFutureAdapter with a SwitchDispatcher given
 * this, leaving completer as a settable field.
 */
package R

import app.adapter.SwitchDispatcher
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class SettableFuture {
    @JvmField var completer: Completer<Any?>? = null
    @JvmField val future = CallbackToFutureAdapter.getFuture(SwitchDispatcher(26, this))
}
