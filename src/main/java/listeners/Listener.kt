/*
 * Marker interface with no members.
 */
package listeners

interface Listener
