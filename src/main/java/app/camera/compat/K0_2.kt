package app.camera.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import content.ClipSource

class K0_2(clip: ClipData, source: Int) : y0.c_2 {
    private val builder = ContentInfo.Builder(clip, source)

    override fun c(linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ClipSource = CompatWrapper(builder.build())
}
