/*
 * Declares an empty class with no state or behavior.
 */
package core

class Sentinel
