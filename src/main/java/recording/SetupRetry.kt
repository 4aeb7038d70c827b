/*
 * Records one setup attempt. The volatile cancelled flag lets another thread stop VideoTask from
 * applying this setup.
 */
package recording

import base.MediaSpec
import video.OutputOptions

class SetupRetry(val recorder: Recorder, val mediaSpec: MediaSpec, val outputOptions: OutputOptions, val attempt: Int) {
    @Volatile var cancelled = false
}
