/*
 * Maps a result value to the next Task.
 */
package tasks

import q4.Task

interface Continuation {
    fun then(o: Any?): Task
}
