package q4

class h_2(private val r: Any?, private val x: Exception? = null) {
    fun i() = x == null
    fun g() = r
}
