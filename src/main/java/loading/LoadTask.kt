/*
 * Marker interface with no members for load work.
 */
package loading

interface LoadTask
