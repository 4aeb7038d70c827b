/*
 * Resolves a key by creating a new component from each of its registrars, in order, in a set that
 * drops equal duplicates; a key with no registrars gives an empty set.
 */
package container

import components.ComponentLookup
import components.ComponentRegistrar
import components.Qualified

class ComponentContainer(private val registrars: Map<Qualified<*>, List<ComponentRegistrar>>) : ComponentLookup {
    override fun setOf(qualified: Qualified<*>): Set<*> =
        registrars[qualified].orEmpty().mapTo(LinkedHashSet()) { it.create(this) }
}
