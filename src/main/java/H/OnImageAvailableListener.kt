/*
 * Called with the reader that has an image ready; CountingImageReader forwards calls to it.
 */
package H

interface OnImageAvailableListener {
    fun onImageAvailable(imageReader: ImageReaderProxy)
}
