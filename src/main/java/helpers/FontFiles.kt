/*
 * Memory-maps the content behind a URI read-only, when the resolver hands back a file-backed
 * stream.
 */
package helpers

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel

object FontFiles {
    /**
     * A null stream, a stream that is not a FileInputStream, or any IOException gives null. The
     * whole channel is mapped from offset 0, and the mapping stays usable after use closes the
     * stream.
     */
    fun mmap(context: Context, uri: Uri): MappedByteBuffer? = try {
        (context.contentResolver.openInputStream(uri) as? FileInputStream)?.use { input ->
            input.channel.let { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()) }
        }
    } catch (e: IOException) {
        null
    }
}
