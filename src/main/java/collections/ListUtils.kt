/*
 * listOf wraps one value, null allowed, in an immutable single-element list.
 */
package collections

object ListUtils {
    fun listOf(value: Any?): List<Any?> = java.util.Collections.singletonList(value)
}
