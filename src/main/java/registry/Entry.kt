/*
 * Caches the loader's result. The value is null until the first refresh and changes only there.
 */
package registry

class Entry(private val load: () -> Any?) {
    var value: Any? = null
        private set

    fun refresh() {
        value = load()
    }
}
