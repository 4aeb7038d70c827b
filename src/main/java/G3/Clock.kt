/*
 * A single-method source of the current time as a Long, read by SQLiteEventStore.
 */
package G3

fun interface Clock {
    fun getTime(): Long
}
