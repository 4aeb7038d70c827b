package H3

interface b_2 {
    fun execute(): Any?
}
