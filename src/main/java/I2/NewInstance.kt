/*
 * Wraps one untyped instance in an immutable field.
 */
package I2

class NewInstance(@JvmField val instance: Any?)
