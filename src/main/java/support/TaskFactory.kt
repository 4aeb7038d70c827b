/*
 * Builds an already successful Task holding the given result.
 */
package support

import q4.Task

object TaskFactory {
    fun completed(r: Any?) = Task(r)
}
