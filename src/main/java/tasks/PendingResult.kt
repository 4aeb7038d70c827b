/*
 * Write-once result holder. A second setResult throws IllegalStateException even when the first
 * value was null, because isComplete, not the value, marks completion.
 */
package tasks

class PendingResult {
    var isComplete = false
        private set
    var result: Any? = null
        private set

    @Synchronized
    fun setResult(value: Any?) {
        check(!isComplete) { "Result already set" }
        result = value
        isComplete = true
    }
}
