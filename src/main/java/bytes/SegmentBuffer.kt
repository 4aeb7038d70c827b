/*
 * A growable byte queue: write appends after dropping bytes already consumed, and reads advance
 * pos, so size counts the unread bytes.
 */
package bytes

import java.io.EOFException
import java.nio.charset.Charset

class SegmentBuffer {
    private var data = ByteArray(0)
    private var pos = 0

    val size: Long get() = (data.size - pos).toLong()

    fun write(bytes: ByteArray) = apply {
        // For example, 10 stored bytes with pos 4 plus 3 new bytes leave 9 bytes and pos 0.
        data = data.copyOfRange(pos, data.size) + bytes
        pos = 0
    }

    fun byteAt(index: Long): Byte {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index=$index size=$size")
        return data[pos + index.toInt()]
    }

    /**
     * byteCount must lie between 0 and size, or require throws IllegalArgumentException before
     * anything is read.
     */
    fun readString(byteCount: Long, charset: Charset): String {
        require(byteCount in 0..size)
        return String(data, pos, byteCount.toInt(), charset).also { pos += byteCount.toInt() }
    }

    fun skip(byteCount: Long) {
        if (byteCount > size) throw EOFException()
        pos += byteCount.toInt()
    }
}
