/*
 * Holds the executor, one pending future handed out by pendingFuture, and the last media spec and
 * output options passed to setupVideo. The static helper clears an encoder's surface-active flag.
 */
package recording

import androidx.concurrent.futures.ResolvableFuture
import base.MediaSpec
import encoder.Encoder
import java.util.concurrent.Executor
import video.OutputOptions

class Recorder(val executor: Executor) {
    private val pending = ResolvableFuture.create<Void?>()
    var videoSetup: Pair<MediaSpec, OutputOptions>? = null

    fun pendingFuture() = pending

    fun setupVideo(spec: MediaSpec, options: OutputOptions) {
        // Each call overwrites the previous pair. VideoTask calls this only while its SetupRetry
        // is not cancelled.
        videoSetup = spec to options
    }

    companion object {
        @JvmStatic fun deactivateEncoderSurface(encoder: Encoder) {
            encoder.surfaceActive = false
        }
    }
}
