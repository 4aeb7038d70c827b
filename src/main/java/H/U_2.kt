package H

import k0.h_2
import k0.k_2

class U_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, M_2>()
    @JvmField val c = HashSet<M_2>()
    @JvmField var d: k_2? = null
    @JvmField var e: h_2? = null
}
