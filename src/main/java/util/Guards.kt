/*
 * Returns the value, or throws NullPointerException without a message when it is null.
 */
package util

object Guards {
    @JvmStatic fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
