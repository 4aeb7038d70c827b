package q4

interface c_2 {
    fun l(task: h_2)
}
