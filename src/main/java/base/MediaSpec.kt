/*
 * Declares an empty class with no state or behavior.
 */
package base

class MediaSpec
