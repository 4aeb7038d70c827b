/*
 * Empty class with no members.
 */
package player

class PlayerInternal
