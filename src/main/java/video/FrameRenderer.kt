/*
 * Tracks the output surface, whether the first frame was reported, and two counters.
 * updateDroppedFrames replaces the dropped count but adds to sessions, so calls with 2 and then 3
 * new sessions give 5.
 */
package video

import android.view.Surface

class FrameRenderer(val eventDispatcher: EventDispatcher) {
    var outputSurface: Surface? = null
    var firstFrameReported = false
    var droppedFrames = 0
    var sessions = 0

    fun updateDroppedFrames(dropped: Int, newSessions: Int) {
        droppedFrames = dropped
        sessions += newSessions
    }
}
