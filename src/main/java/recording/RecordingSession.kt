/*
 * Owns one resolvable future with no result value.
 */
package recording

import androidx.concurrent.futures.ResolvableFuture

class RecordingSession {
    val completer = ResolvableFuture.create<Void?>()
}
