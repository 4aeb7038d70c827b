/*
 * Links a picture request, its queue and a completer; a() marks it complete and throws
 * IllegalStateException if called a second time.
 */
package G

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class RequestWithCallback(@JvmField val a: TakePictureRequest, @JvmField val b: RequestQueue, @JvmField val e: Completer<Any?>) {
    @JvmField var g = false
    private var complete = false

    fun a() {
        check(!complete) { "The callback can only complete once." }
        complete = true
    }
}
