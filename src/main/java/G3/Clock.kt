package G3

fun interface Clock {
    fun d(): Long
}
