package B

class ImageCaptureException(@JvmField val a: Int, message: String, cause: Throwable?) : Exception(message, cause)
