/*
 * Maps an ordinal back to a Priority: 2 gives HIGHEST, while 3 or -1 throw
 * IllegalArgumentException.
 */
package priority

object PriorityMapping {
    fun fromValue(value: Int) = Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
