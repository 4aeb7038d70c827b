/*
 * Throws IllegalArgumentException for a null or empty string; a string of spaces passes.
 */
package validation

object Require {
    @JvmStatic fun notEmpty(value: String?) {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
    }
}
