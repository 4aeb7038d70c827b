package B

class s0_2(@JvmField val a: Int, message: String, cause: Throwable?) : Exception(message, cause)
