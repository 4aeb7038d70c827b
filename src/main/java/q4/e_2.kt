package q4

interface e_2 {
    fun onSuccess(p: Any?)
}
