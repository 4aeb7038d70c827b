/*
 * EditText that takes received text content itself. When the clip lists a textual MIME type, each
 * item's text replaces the current selection. onReceiveContent returns null once the clip was
 * inserted, and the untouched payload otherwise, which leaves the content unconsumed.
 */
package n

import android.content.ClipData
import android.content.Context
import android.view.ContentInfo
import android.widget.EditText
import java.io.IOException

open class AppCompatEditText(context: Context) : EditText(context) {
    override fun onReceiveContent(payload: ContentInfo): ContentInfo? = if (insert(payload.clip)) null else payload

    fun insert(clip: ClipData): Boolean {
        if (!clip.description.hasMimeType("text/*")) return false
        val texts = try {
            (0 until clip.itemCount).map { i ->
                val item = clip.getItemAt(i)
                // An item's text wins over its URI. A URI is read whole as text, and an item with
                // neither, or with a null stream, becomes an empty string.
                item.text ?: item.uri?.let { uri -> context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() } } ?: ""
            }
        } catch (e: IOException) {
            // One failed read discards the whole clip before any edit, so no item is inserted.
            return false
        }
        for (text in texts) {
            // With no selection the offsets can be -1, so they are clamped to 0. Putting them in
            // order handles a backwards selection: start 8 and end 3 replace characters 3 to 8.
            val start = maxOf(selectionStart, 0)
            val end = maxOf(selectionEnd, 0)
            editableText.replace(minOf(start, end), maxOf(start, end), text)
        }
        return true
    }
}
