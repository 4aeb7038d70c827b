/*
 * Pairs a time value with a CueGroup.
 */
package S1

class Sample(val timeUs: Long, val cueGroup: E5.CueGroup)
