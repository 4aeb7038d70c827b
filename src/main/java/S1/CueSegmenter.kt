/*
 * Holds a sample list and a start time; output hands each sample to the callback given at
 * construction.
 */
package S1

class CueSegmenter(private val out: (Sample) -> Unit) {
    val samples = ArrayList<Sample>()
    var startTimeUs = -9223372036854775807L

    fun output(entry: Sample) = out(entry)
}
