/*
 * Global loaded flag, with a lock object for guarding it.
 */
package state

object LoadState {
    val lock = Any()
    var loaded = false
}
