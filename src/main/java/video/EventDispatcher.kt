/*
 * Pairs an optional handler with a listener that is told when the first frame is rendered to a
 * surface.
 */
package video

import android.os.Handler
import android.view.Surface

class EventDispatcher(val handler: Handler?, val listener: Listener) {
    fun interface Listener {
        fun onRenderedFirstFrame(surface: Surface?, renderTimeMs: Long)
    }
}
