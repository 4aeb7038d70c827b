/*
 * Receives one analytics event with its time, id and action.
 */
package analytics

fun interface AnalyticsListener {
    fun onEvent(eventTimeMs: Long, eventId: Int, action: EventAction)
}
