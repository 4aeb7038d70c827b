package B

import H.t0_2
import H.u0_2

class E0(private val w: t0_2) {
    @JvmField val v = Any()
    @JvmField var x = 0

    fun g(reader: u0_2) = w.b(reader)
}
