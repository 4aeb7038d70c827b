/*
 * Declares an empty class with no state or behavior.
 */
package P1

class n_2
