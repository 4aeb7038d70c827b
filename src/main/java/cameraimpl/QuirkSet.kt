/*
 * get returns the first quirk whose class is exactly the requested type, not a subclass, or null.
 */
package cameraimpl

class QuirkSet(private val quirks: List<Any>) {
    fun <T> get(type: Class<T>): T? = quirks.firstOrNull { it.javaClass == type }?.let(type::cast)
}
