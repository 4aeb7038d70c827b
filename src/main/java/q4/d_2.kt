package q4

interface d_2 {
    fun y(error: Exception)
}
