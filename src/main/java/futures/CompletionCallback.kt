/*
 * Contract receiving either a failure Throwable or a nullable success value.
 */
package futures

interface CompletionCallback {
    fun onFailure(throwable: Throwable)

    fun onSuccess(t: Any?)
}
