/*
 * Message with a target, a type and content. Its processed and delivered flags change only through
 * one synchronized method.
 */
package player

class PlayerMessage(val target: Target, val type: Int, val content: Any?) {
    var isProcessed = false
        private set
    var isDelivered = false
        private set

    @Synchronized fun markAsProcessed(delivered: Boolean) {
        // Delivered is sticky: once true, a later call with false keeps it true. Processed is set
        // on every call.
        isDelivered = isDelivered || delivered
        isProcessed = true
    }

    fun interface Target {
        @Throws(PlaybackException::class)
        fun handleMessage(type: Int, content: Any?)
    }
}
