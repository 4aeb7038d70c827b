/*
 * Per-owner key state with two atomic parts. The first is a markable reference that starts at an
 * empty KeyValues with the mark clear. The second is a slot for a pending task. Both can be
 * updated by compare-and-set from any thread.
 */
package keys

import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import metadata.UserMetadata
import store.KeyValues

class KeysState(@JvmField val owner: UserMetadata, @JvmField val isInternal: Boolean) {
    @JvmField val keys = AtomicMarkableReference<KeyValues?>(KeyValues(), false)
    @JvmField val pendingTask = AtomicReference<Any?>()
}
