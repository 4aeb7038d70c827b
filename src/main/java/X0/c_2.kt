package X0

interface c_2 {
    fun apply_2(value: Any?): Any?
}
