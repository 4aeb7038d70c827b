/*
 * Receives cues with timing; usable as a lambda.
 */
package t4

fun interface CuesOutput {
    fun onCues(cues: S1.CuesWithTiming)
}
