/*
 * Writes arbitrary values as JSON through Android's JsonWriter. encode picks the JSON form from
 * the runtime type: scalars directly, maps as objects, iterables as arrays, and other classes
 * through the registered encoders. add writes a named member and then calls encode. Object
 * encoders call back into add on this same instance while the object opened for them is still
 * open, so writer state is shared across the recursion. finish must run at the end to push
 * buffered output.
 */
package encoding

import android.util.JsonWriter
import java.io.Writer

class JsonObjectEncoder(
    out: Writer,
    private val objectEncoders: Map<Class<*>, Encoder>,
    private val valueEncoders: Map<Class<*>, Encoder>,
    private val fallbackEncoder: Encoder,
    private val ignoreNulls: Boolean
) {
    @JvmField val writer = JsonWriter(out)

    /**
     * Branch order matters: strings, booleans and numbers are written as JSON scalars before the
     * Map and Iterable checks are reached. A null value always becomes JSON null here; only add
     * can skip nulls.
     */
    fun encode(value: Any?): JsonObjectEncoder {
        when (value) {
            null -> writer.nullValue()
            is String -> writer.value(value)
            is Boolean -> writer.value(value)
            is Number -> writer.value(value)
            is Map<*, *> -> {
                writer.beginObject()
                // Keys are turned into strings with toString, so a key 1 and a key "1" both become
                // the name "1".
                for ((k, v) in value) add(k.toString(), v)
                writer.endObject()
            }
            is Iterable<*> -> {
                writer.beginArray()
                value.forEach { encode(it) }
                writer.endArray()
            }
            else -> {
                // Lookups use the exact runtime class, so a subclass of a registered type misses
                // both maps and reaches the fallback. An object encoder writes its members through
                // add inside the braces opened here. A value encoder writes its value with nothing
                // around it.
                val objectEncoder = objectEncoders[value.javaClass]
                if (objectEncoder != null) {
                    writer.beginObject()
                    objectEncoder.encode(value, this)
                    writer.endObject()
                } else {
                    (valueEncoders[value.javaClass] ?: fallbackEncoder).encode(value, this)
                }
            }
        }
        return this
    }

    fun add(name: String, value: Any?): JsonObjectEncoder {
        // With ignoreNulls set, a null value writes nothing, neither the name nor a value.
        // Otherwise the name is followed by JSON null.
        if (value != null || !ignoreNulls) {
            writer.name(name)
            encode(value)
        }
        return this
    }

    /**
     * Only flushes buffered output; neither the JsonWriter nor the underlying Writer is closed.
     */
    fun finish() = writer.flush()
}
