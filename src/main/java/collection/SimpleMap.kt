/*
 * A HashMap subclass that adds nothing to its behavior.
 */
package collection

class SimpleMap<K, V> : HashMap<K, V>()
