/*
 * Counts uses; decrementUse throws IllegalStateException if the count is already zero.
 */
package cameraimpl

class DeferredSurface(@JvmField var useCount: Int) {
    fun decrementUse() {
        check(useCount > 0) { "Decrementing use count occurs more times than incrementing" }
        useCount--
    }
}
