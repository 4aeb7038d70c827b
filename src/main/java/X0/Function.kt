/*
 * A single-method, untyped transform from one value to another.
 */
package X0

interface Function {
    fun apply(value: Any?): Any?
}
