// Stand-in for Flutter's BasicMessageChannel: hands a message to the handler set for its name on the messenger.
package io.flutter.plugin.common

/**
 * Hands messages straight to the handler for the name, skipping the codec; Flutter's class encodes
 * them with it.
 */
@Suppress("UNCHECKED_CAST")
class BasicMessageChannel<T>(val messenger: BinaryMessenger, val name: String, val codec: MessageCodec<T>) {
    interface MessageHandler<T> {
        fun onMessage(message: T?, reply: Reply<T>)
    }

    interface Reply<T> {
        fun reply(reply: T?)
    }

    fun send(message: T?, callback: Reply<T>?) {
        val handler = messenger.handlers[name]
        if (handler == null) {
            callback?.reply(null)
            return
        }
        handler.onMessage(message, object : Reply<Any?> {
            override fun reply(reply: Any?) {
                callback?.reply(reply as T?)
            }
        })
    }

    fun setMessageHandler(handler: MessageHandler<T>?) {
        if (handler == null) messenger.handlers.remove(name)
        else messenger.handlers[name] = handler as MessageHandler<Any?>
    }
}
