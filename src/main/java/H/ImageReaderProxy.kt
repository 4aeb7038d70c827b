/*
 * A reader that yields its latest image as an AutoCloseable, or null.
 */
package H

interface ImageReaderProxy {
    fun acquireLatestImage(): AutoCloseable?
}
