package H

interface u0_2 {
    fun acquireLatestImage(): AutoCloseable?
}
