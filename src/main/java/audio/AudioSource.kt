/*
 * Tracks a source's state and flags; handleStopRequest clears the stop request, returns to
 * CONFIGURED and stops reading, in that order.
 */
package audio

class AudioSource {
    @JvmField var state = SourceState.CONFIGURED
    var stopRequested = false
    var reading = false

    fun setState(newState: SourceState) {
        state = newState
    }

    fun stopReading() {
        reading = false
    }

    fun handleStopRequest() {
        stopRequested = false
        setState(SourceState.CONFIGURED)
        stopReading()
    }
}
