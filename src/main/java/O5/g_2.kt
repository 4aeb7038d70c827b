/*
 * Declares an empty class with no state or behavior.
 */
package O5

class g_2
