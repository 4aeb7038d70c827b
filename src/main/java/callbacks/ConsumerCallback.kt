/*
 * A functional callback that accepts one untyped value.
 */
package callbacks

fun interface ConsumerCallback {
    fun accept(value: Any?)
}
