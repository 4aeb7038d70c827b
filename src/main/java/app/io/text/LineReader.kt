package app.io.text

import bytes.SegmentBuffer

/** The sixteen lowercase hexadecimal digits as UTF-8 bytes. */
@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 Reads the line that ends with the line feed at index [limit] of [source] and consumes the terminator.

 A carriage return right before the line feed is dropped as well.
 */
fun LineReader(source: SegmentBuffer, limit: Long): String {
    // For "ab\r\n" with limit 3, the byte at 2 is '\r', so "ab" is read and two bytes skipped.
    val lastIndex = limit - 1
    // The limit > 0 check keeps an empty line from reading index -1.
    if (limit > 0 && source.byteAt(lastIndex) == '\r'.code.toByte()) {
        val result = source.readString(lastIndex, Charsets.UTF_8)
        source.skip(2)
        return result
    } else {
        val result = source.readString(limit, Charsets.UTF_8)
        source.skip(1)
        return result
    }
}
