/*
 * Reads a directory of four-character ASCII tags from the start of a buffer into a tag-to-int map
 * that keeps the directory's order.
 */
package helpers

import java.io.IOException
import java.nio.ByteBuffer

object MetadataReader {
    fun read(buffer: ByteBuffer): Map<String, Int> {
        val version = buffer.getInt(0)
        // Any leading int other than the three accepted values rejects the buffer with
        // IOException.
        if (version != 0x10000 && version != 0x4F54544F && version != 0x74727565) throw IOException("Cannot read metadata.")
        val tables = LinkedHashMap<String, Int>()
        // The count is an unsigned 16-bit value at offset 4; masking with 0xFFFF makes 0xFFFF read
        // as 65535, not -1.
        for (i in 0 until (buffer.getShort(4).toInt() and 0xFFFF)) {
            // Records start at byte 12 and are 16 bytes long. For example, record 2 starts at 44,
            // its tag is bytes 44 to 47 and its value is the int at 56. All reads are absolute, so
            // the buffer's position is left unchanged, and a repeated tag keeps its last value.
            val at = 12 + 16 * i
            tables[String(ByteArray(4) { buffer.get(at + it) }, Charsets.US_ASCII)] = buffer.getInt(at + 12)
        }
        return tables
    }
}
