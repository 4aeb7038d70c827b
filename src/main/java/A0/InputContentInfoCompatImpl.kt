/*
 * Wraps a platform InputContentInfo and forwards each call to it; getInputContentInfo returns the
 * wrapped object itself, typed as Any.
 */
package A0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

open class InputContentInfoCompatImpl(private val info: InputContentInfo) {
    open fun requestPermission() = info.requestPermission()

    fun getInputContentInfo(): Any = info

    fun getDescription(): ClipDescription = info.description

    fun getContentUri(): Uri = info.contentUri

    fun getLinkUri(): Uri? = info.linkUri
}
