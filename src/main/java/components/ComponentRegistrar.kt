/*
 * Creates one component, given a lookup for resolving its dependencies.
 */
package components

interface ComponentRegistrar {
    fun create(lookup: ComponentLookup): Any?
}
