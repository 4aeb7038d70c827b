package k0

class h_2(private val future: k_2) {
    fun set(value: Any?) = future.complete(value)

    fun d(error: Throwable) = future.completeExceptionally(error)
}
