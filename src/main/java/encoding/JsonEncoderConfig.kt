/*
 * Declares the per-type encoder callback. It also bundles the settings that JsonObjectEncoder
 * takes: exact-class maps for object and value encoders, a fallback, and whether nulls are
 * skipped.
 */
package encoding

import java.io.IOException

fun interface Encoder {
    fun encode(value: Any, out: JsonObjectEncoder)
}

/**
 * The default fallback throws IOException naming the value's class. A type with no registered
 * encoder therefore fails the encode instead of being written.
 */
class JsonEncoderConfig(
    @JvmField val objectEncoders: Map<Class<*>, Encoder>,
    @JvmField val valueEncoders: Map<Class<*>, Encoder>,
    @JvmField val fallbackEncoder: Encoder = Encoder { v, _ -> throw IOException("Couldn't find encoder for type " + v.javaClass.name) },
    @JvmField val ignoreNulls: Boolean = false
)
