/*
 * An exception carrying an integer capture error code alongside its message and optional cause.
 */
package B

class ImageCaptureException(@JvmField val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)
