/*
 * Carries one Long identifier in an immutable field.
 */
package I2

class RemovedIdentifier(@JvmField val identifier: Long)
