/*
 * A type plus an optional qualifier annotation, compared by value; unqualified leaves the
 * qualifier null.
 */
package components

data class Qualified<T>(val qualifier: Class<out Annotation>?, val type: Class<T>) {
    companion object {
        @JvmStatic fun <T> unqualified(type: Class<T>) = Qualified(null, type)
    }
}
