package h4

import k0.h_2
import k0.i_2
import k0.k_2

object p7 {
    fun a(resolver: i_2): k_2 {
        val future = k_2()
        val completer = h_2(future)
        try {
            resolver.n(completer)
        } catch (e: Exception) {
            completer.d(e)
        }
        return future
    }
}
