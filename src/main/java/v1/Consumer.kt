/*
 * Accepts one nullable value.
 */
package v1

interface Consumer {
    fun accept(value: Any?)
}
