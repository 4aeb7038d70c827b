/*
 * i passes each image with the current request a to the process callback, or closes the image at
 * once when no request is set.
 */
package F4

import G.ProcessingRequest

class ImageProcessor(private val process: (ProcessingRequest, AutoCloseable) -> Unit) {
    @JvmField var a: ProcessingRequest? = null

    fun i(image: AutoCloseable) {
        val request = a
        if (request == null) image.close() else process(request, image)
    }
}
