/*
 * Single-method action to run later, usable as a lambda.
 */
package recording

fun interface PendingAction {
    fun perform()
}
