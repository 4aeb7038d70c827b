/*
 * A cue list with a start time and a duration value.
 */
package S1

class CuesWithTiming(val cues: List<Any?>, val startTimeUs: Long, val durationUs: Long)
