/*
 * Holds two immutable ints, e and j.
 */
package v1

class r_2(val e: Int, val j: Int)
