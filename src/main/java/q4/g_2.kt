package q4

interface g_2 {
    fun p(value: Any?): o_2
}
