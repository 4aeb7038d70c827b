/*
 * Holds a single-method update listener in an immutable field.
 */
package control

class Controller(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onUpdate()
    }
}
