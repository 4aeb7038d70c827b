/*
 * Pairs an integer with a RequestWithCallback; both fields are immutable.
 */
package G

class ProcessingRequest(@JvmField val a: Int, @JvmField val h: RequestWithCallback)
