/*
 * Checks whether a font URI can be opened through the content resolver and reports the outcome as
 * a FontInfo. A lock object guards clearing the load callback.
 */
package emoji

import android.content.Context
import android.net.Uri
import base.MetadataRepo
import fonts.FontInfo

open class FontLoader(@JvmField val context: Context, private val font: Uri, @JvmField var callback: LoadCallback?) {
    @JvmField val lock = Any()

    interface LoadCallback {
        fun onLoaded(repo: MetadataRepo)

        fun onFailed(error: Throwable)
    }

    /**
     * The stream is opened and closed at once only to test access. Code 0 means it opened, and
     * code 1 covers any exception, including a null stream failing the non-null assertion.
     */
    open fun fetchFonts(): FontInfo {
        val code = try {
            context.contentResolver.openInputStream(font)!!.close()
            0
        } catch (e: Exception) {
            1
        }
        return FontInfo(font, code)
    }

    /**
     * Because the callback is cleared while holding lock, code that checks and calls the callback
     * under the same lock cannot call it after cleanUp returns.
     */
    fun cleanUp() {
        synchronized(lock) { callback = null }
    }
}
