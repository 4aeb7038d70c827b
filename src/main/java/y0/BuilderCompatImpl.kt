/*
 * Builder that is itself the ClipSource it builds. build returns this, so setter calls made after
 * build still change the built object.
 */
package y0

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import content.ClipSource

class BuilderCompatImpl : BuilderCompat, ClipSource {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    @JvmField var link: Uri? = null
    @JvmField var extra: Bundle? = null

    override fun setLinkUri(linkUri: Uri?) {
        link = linkUri
    }

    override fun setExtras(extras: Bundle?) {
        extra = extras
    }

    override fun build(): ClipSource = this

    /**
     * Throws NullPointerException until clip has been assigned.
     */
    override val clip2: ClipData get() = clip!!

    /**
     * Flags are always 0, and the source is whatever the field holds.
     */
    override fun getFlags2() = 0

    override fun getSource2() = source

    /**
     * Always throws UnsupportedOperationException, so no platform ContentInfo can be taken from
     * this type.
     */
    override fun unwrap(): ContentInfo = throw UnsupportedOperationException()
}
