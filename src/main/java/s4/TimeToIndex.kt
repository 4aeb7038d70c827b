/*
 * Maps a time in microseconds to an index.
 */
package s4

interface TimeToIndex {
    fun indexForTimeUs(timeUs: Long): Long
}
