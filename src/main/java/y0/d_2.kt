package y0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import content.ClipSource

class d_2 : c_2, ClipSource {
    @JvmField var w: ClipData? = null
    @JvmField var x = 0
    @JvmField var link: Uri? = null
    @JvmField var extra: Bundle? = null

    override fun c(linkUri: Uri?) {
        link = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        extra = extras
    }

    override fun build(): ClipSource = this

    override val clip2: ClipData get() = w!!

    override fun getFlags2() = 0

    override fun getSource2() = x

    override fun unwrap(): ContentInfo = throw UnsupportedOperationException()
}
