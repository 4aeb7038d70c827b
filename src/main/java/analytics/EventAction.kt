/*
 * Carries one integer kind for an event's action.
 */
package analytics

class EventAction(val kind: Int)
