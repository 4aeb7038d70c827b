/*
 * Callback receiving the nullable result of a successful operation.
 */
package q4

interface OnSuccessListener {
    fun onSuccess(p: Any?)
}
