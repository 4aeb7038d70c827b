/*
 * Immutable holder for one nullable value.
 */
package refs

class ValueRef(@JvmField val value: Any?)
