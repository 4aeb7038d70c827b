/*
 * Holds a result and an optional error; a task counts as successful only when no error was given.
 */
package q4

class Task(private val result: Any?, private val error: Exception? = null) {
    fun isSuccessful() = error == null
    fun getResult() = result
}
