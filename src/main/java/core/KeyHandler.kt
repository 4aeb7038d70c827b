/*
 * A marker interface with no methods.
 */
package core

interface KeyHandler
