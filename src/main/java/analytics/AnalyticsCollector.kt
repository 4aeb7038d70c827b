/*
 * Broadcasts events to listeners kept in a copy-on-write list, so listeners can be added or
 * removed while sendEvent iterates; release removes them all.
 */
package analytics

import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

class AnalyticsCollector {
    val listeners = ListenerSet()

    fun eventTime() = SystemClock.elapsedRealtime()

    fun sendEvent(eventTimeMs: Long, eventId: Int, action: EventAction) {
        listeners.forEach { it.onEvent(eventTimeMs, eventId, action) }
    }

    class ListenerSet : CopyOnWriteArrayList<AnalyticsListener>() {
        fun release() = clear()
    }
}
