/*
 * Holds one nullable target object in an immutable property.
 */
package callbacks

class Carrier(val target: Any?)
