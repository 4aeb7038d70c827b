package G

import k0.h_2

class o_2(@JvmField val a: m_2, @JvmField val b: l_2, @JvmField val e: h_2) {
    @JvmField var g = false
    private var complete = false

    fun a() {
        check(!complete) { "The callback can only complete once." }
        complete = true
    }
}
