/*
 * Holds a session id, its metadata store and an atomically updated, markable user id that starts
 * null and unmarked.
 */
package metadata

import java.util.concurrent.atomic.AtomicMarkableReference
import store.MetadataStore

class UserMetadata(@JvmField val sessionId: String?, @JvmField val store: MetadataStore) {
    @JvmField val userId = AtomicMarkableReference<String?>(null, false)
}
