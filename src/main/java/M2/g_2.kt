package M2

interface g_2 {
    val f: Any?
    fun h(request: Any?)
}
