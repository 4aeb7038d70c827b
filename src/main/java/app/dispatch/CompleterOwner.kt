/*
 * Holds an optional completer for a callback-to-future adapter.
 */
package app.dispatch

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class CompleterOwner {
    var completer: Completer<Any?>? = null
}
