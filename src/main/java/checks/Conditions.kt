/*
 * checkState throws IllegalStateException with the message when expression is false.
 */
package checks

object Conditions {
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
