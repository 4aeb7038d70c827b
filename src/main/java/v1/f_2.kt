package v1

interface f_2 {
    fun accept(value: Any?)
}
