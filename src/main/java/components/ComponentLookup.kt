/*
 * Looks up the set of components registered for a qualified type.
 */
package components

interface ComponentLookup {
    fun setOf(qualified: Qualified<*>): Set<*>
}
