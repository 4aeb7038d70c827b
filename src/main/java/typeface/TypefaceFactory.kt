/*
 * Builds a Typeface from the first FontInfo. It copies that font's content into a temporary file
 * in the cache directory and loads it from there with the requested style.
 */
package typeface

import android.content.Context
import android.graphics.Typeface
import fonts.FontInfo
import java.io.File
import java.io.IOException

class TypefaceFactory {
    fun createFromFontInfo(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
        val tmp = File.createTempFile("font", null, context.cacheDir)
        return try {
            // Only fonts[0] is read. An empty array or a null stream throws out of this method,
            // because only IOException is caught.
            context.contentResolver.openInputStream(fonts[0].uri)!!.use { i -> tmp.outputStream().use { i.copyTo(it) } }
            Typeface.create(Typeface.createFromFile(tmp), style)
        } catch (e: IOException) {
            null
        } finally {
            // The temporary file is deleted on every path, after the Typeface has been created
            // from it.
            tmp.delete()
        }
    }

    companion object {
        @JvmField val impl = TypefaceFactory()
    }
}
