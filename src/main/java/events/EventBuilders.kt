/*
 * Hands out a new, empty ContextBuilder on every call.
 */
package events

import transport.ContextBuilder

object EventBuilders {
    fun builder() = ContextBuilder()
}
