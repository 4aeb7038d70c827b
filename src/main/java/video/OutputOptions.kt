/*
 * Empty class with no members.
 */
package video

class OutputOptions
