package t4

fun interface v_2 {
    fun a(cues: S1.b_2)
}
