/*
 * Delivers received content to a view. On API 31 and later it uses the platform call; before that
 * it inserts text straight into an AppCompatEditText.
 */
package y0

import android.os.Build
import android.view.View
import app.camera.compat.CompatWrapper
import content.ClipSource
import n.AppCompatEditText

object ViewCompat {
    fun performReceiveContent(view: View, payload: ClipSource): ClipSource? {
        if (Build.VERSION.SDK_INT >= 31) {
            val rest = view.performReceiveContent(payload.unwrap()) ?: return null
            // When the platform returns the very object passed in, the original wrapper is
            // returned. A different remainder gets a new CompatWrapper.
            return if (rest === payload.unwrap()) payload else CompatWrapper(rest)
        }
        // Other views, and a clip that insert refuses, get the payload back, which marks it as not
        // consumed.
        return if (view is AppCompatEditText && view.insert(payload.clip2)) null else payload
    }
}
