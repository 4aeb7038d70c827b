package processing

import app.adapter.SwitchDispatcher
import h4.p7
import k0.h_2

class SurfaceOutputImpl {
    @JvmField var G: h_2? = null
    @JvmField val closeFuture = p7.a(SwitchDispatcher(27, this))

    fun close() {
        G!!.set(null)
    }
}
