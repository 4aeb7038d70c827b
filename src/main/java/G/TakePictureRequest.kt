/*
 * A picture request with a mutable integer, an executor and an error callback.
 */
package G

import B.ImageCaptureException
import java.util.concurrent.Executor

class TakePictureRequest(@JvmField var a: Int, @JvmField val c: Executor, @JvmField val onError: (ImageCaptureException) -> Unit)
