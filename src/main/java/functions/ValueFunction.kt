/*
 * Contract mapping one nullable value to another nullable value.
 */
package functions

interface ValueFunction {
    fun apply(o: Any?): Any?
}
