package s4

interface g_2 {
    fun c(timeUs: Long): Long
}
