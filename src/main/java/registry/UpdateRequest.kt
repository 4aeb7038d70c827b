/*
 * prepare swaps in a private copy of the key set, so later changes to the caller's set do not
 * show; null stays null.
 */
package registry

class UpdateRequest(@JvmField val target: EntryRegistry, @JvmField var keys: HashSet<EntryKey>?) {
    fun prepare() {
        keys = keys?.let { HashSet(it) }
    }
}
