/*
 * Mutable string-to-string map, empty at creation.
 */
package store

class KeyValues {
    @JvmField val contents = HashMap<String, String>()
}
