/*
 * copyOf returns a new array holding the same bytes as the input.
 */
package bytes

object ByteArrays {
    fun copyOf(bytes: ByteArray) = bytes.copyOf()
}
