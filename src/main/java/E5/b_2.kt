package E5

import java.util.Collections

class b_2 private constructor(val cues: List<Any?>, val durationUs: Long) {
    companion object {
        @JvmStatic fun r(cues: List<Any?>, durationUs: Long) = b_2(Collections.unmodifiableList(ArrayList(cues)), durationUs)
    }
}
