/*
 * A size-bounded cache: an access-ordered LinkedHashMap evicts the least recently used entry once
 * size exceeds maxSize, and put writes under lock.
 */
package cache

abstract class CacheBase(maxSize: Int) {
    @JvmField val lock = Any()
    @JvmField val store = Store(maxSize)

    abstract fun load(key: Any?): Any?

    fun put(key: Any?, value: Any?) {
        synchronized(lock) { store.map[key] = value }
    }

    class Store(maxSize: Int) {
        @JvmField val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?) = size > maxSize
        }
    }
}
