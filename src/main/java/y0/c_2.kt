package y0

import android.net.Uri
import android.os.Bundle
import content.ClipSource

interface c_2 {
    fun c(linkUri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ClipSource
}
