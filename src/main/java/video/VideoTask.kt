/*
 * Runs the recorder's video setup only for kind 13, and only while its retry is not cancelled; any
 * other kind does nothing.
 */
package video

import base.MediaSpec
import recording.SetupRetry

class VideoTask(private val retry: SetupRetry, private val spec: MediaSpec, private val options: OutputOptions, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 13 && !retry.cancelled) retry.recorder.setupVideo(spec, options)
    }
}
