/*
 * Callback run with a finished Task.
 */
package q4

interface OnCompleteListener {
    fun onComplete(task: Task)
}
