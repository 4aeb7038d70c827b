/*
 * Closes and forgets its outputs when tryRelease runs after released is set; before that,
 * tryRelease does nothing. Clearing the list keeps a second call from closing the same outputs
 * again.
 */
package output

import processing.SurfaceOutputImpl

class ReleasableOutput {
    @JvmField var released = false
    @JvmField val outputs = ArrayList<SurfaceOutputImpl>()

    fun tryRelease() {
        if (released) {
            outputs.forEach { it.close() }
            outputs.clear()
        }
    }
}
