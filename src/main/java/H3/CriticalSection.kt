/*
 * A single-method unit of work that returns an untyped result.
 */
package H3

interface CriticalSection {
    fun execute(): Any?
}
