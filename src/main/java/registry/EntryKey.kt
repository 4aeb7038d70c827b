/*
 * Key compared by value, naming a registry entry.
 */
package registry

data class EntryKey(val name: String)
