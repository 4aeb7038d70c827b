package L

import k0.k_2

object l_2 {
    @JvmField val x: x4.d_2 = k_2().apply { complete(null) }
}
