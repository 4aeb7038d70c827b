// Stand-in for protobuf's array-backed coded output stream; f is the write position.
package com.google.protobuf

import java.io.IOException

class f_2(private val limit: Int, private val buffer: ByteArray) {
    var f = 0

    fun write(bytes: ByteArray) {
        if (f + bytes.size > limit) throw IOException("Out of space: position $f, limit $limit")
        bytes.copyInto(buffer, f)
        f += bytes.size
    }
}
