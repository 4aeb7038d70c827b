/*
 * Implements the compat builder over the platform ContentInfo.Builder, forwarding link URI and
 * extras, and wraps each built ContentInfo in a CompatWrapper returned as a ClipSource.
 */
package app.camera.compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import content.ClipSource

class BuilderCompat31Impl(clip: ClipData, source: Int) : y0.BuilderCompat {
    private val builder = ContentInfo.Builder(clip, source)

    override fun setLinkUri(linkUri: Uri?) {
        builder.setLinkUri(linkUri)
    }

    override fun setExtras(extras: Bundle?) {
        builder.setExtras(extras)
    }

    override fun build(): ClipSource = CompatWrapper(builder.build())
}
