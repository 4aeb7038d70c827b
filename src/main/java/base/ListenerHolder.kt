/*
 * Holds one ValueRef in an immutable field.
 */
package base

import refs.ValueRef

class ListenerHolder(@JvmField val reference: ValueRef)
