/*
 * Callback receiving the exception of a failed operation.
 */
package q4

interface OnFailureListener {
    fun onFailure(error: Exception)
}
