package F4

import G.n_2

class q_2(private val b: (n_2, AutoCloseable) -> Unit) {
    @JvmField var a: n_2? = null

    fun i(image: AutoCloseable) {
        val request = a
        if (request == null) image.close() else b(request, image)
    }
}
