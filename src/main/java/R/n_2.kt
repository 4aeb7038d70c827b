package R

import app.adapter.SwitchDispatcher
import h4.p7
import k0.h_2

class n_2 {
    @JvmField var p: h_2? = null
    @JvmField val q = p7.a(SwitchDispatcher(26, this))
}
