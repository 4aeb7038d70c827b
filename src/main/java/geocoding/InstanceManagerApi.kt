/*
 * Keeps the binary messenger and one message codec shared by all instances, which is created on
 * first use and then reused.
 */
package geocoding

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

class InstanceManagerApi(@JvmField val messenger: BinaryMessenger) {
    companion object {
        val codec: Lazy<MessageCodec<Any?>> = lazy { object : MessageCodec<Any?> {} }
    }
}
