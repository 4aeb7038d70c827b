/*
 * create copies the cues into an unmodifiable list, so later edits to the caller's list never
 * reach a CueGroup.
 */
package E5

import java.util.Collections

class CueGroup private constructor(val cues: List<Any?>, val durationUs: Long) {
    companion object {
        @JvmStatic fun create(cues: List<Any?>, durationUs: Long) = CueGroup(Collections.unmodifiableList(ArrayList(cues)), durationUs)
    }
}
