package X0

object v_2 {
    @JvmStatic fun j(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
