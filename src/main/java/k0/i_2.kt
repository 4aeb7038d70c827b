package k0

interface i_2 {
    fun n(completer: h_2): Any?
}
