package A0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

open class i_2(private val info: InputContentInfo) {
    open fun f() = info.requestPermission()

    fun r(): Any = info

    fun getDescription(): ClipDescription = info.description

    fun e(): Uri = info.contentUri

    fun h(): Uri? = info.linkUri
}
