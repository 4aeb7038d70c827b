package G

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer

class o_2(@JvmField val a: m_2, @JvmField val b: l_2, @JvmField val e: Completer<Any?>) {
    @JvmField var g = false
    private var complete = false

    fun a() {
        check(!complete) { "The callback can only complete once." }
        complete = true
    }
}
