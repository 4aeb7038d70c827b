/*
 * Holds one shared Sentinel instance, created once together with the object.
 */
package core

object Defaults {
    val DEFAULT = Sentinel()
}
