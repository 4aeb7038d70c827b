/*
 * Keyed entries with a lock object; refresh ignores a null entry.
 */
package registry

class EntryRegistry {
    @JvmField val lock = Any()
    @JvmField val entries = HashMap<EntryKey, Entry>()

    fun refresh(entry: Entry?) {
        entry?.refresh()
    }
}
