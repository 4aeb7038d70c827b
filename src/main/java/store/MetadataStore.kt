/*
 * Writes per-session JSON files under filesDir/sessions/<sessionId>. user-data holds the user id.
 * keys or internal-keys, chosen by isInternal, holds a string map.
 */
package store

import android.content.Context
import java.io.File
import org.json.JSONObject

class MetadataStore(context: Context) {
    private val root = File(context.filesDir, "sessions")

    /**
     * A null user id is written as JSON null rather than dropped, because JSONObject.put with a
     * plain null removes the key.
     */
    fun writeUserId(sessionId: String?, userId: String?) =
        write(sessionId, "user-data", JSONObject().put("userId", userId ?: JSONObject.NULL))

    fun writeKeys(sessionId: String?, keys: Map<String, String>, isInternal: Boolean) =
        write(sessionId, if (isInternal) "internal-keys" else "keys", JSONObject(keys))

    private fun write(sessionId: String?, name: String, json: JSONObject) {
        val dir = File(root, sessionId)
        // The mkdirs result is ignored, since an existing directory is fine. writeText replaces
        // any earlier file of the same name.
        dir.mkdirs()
        File(dir, name).writeText(json.toString())
    }
}
