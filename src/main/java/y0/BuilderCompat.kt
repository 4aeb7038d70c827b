/*
 * Builder contract that sets a link URI and extras and then produces a ClipSource.
 */
package y0

import android.net.Uri
import android.os.Bundle
import content.ClipSource

interface BuilderCompat {
    fun setLinkUri(linkUri: Uri?)

    fun setExtras(extras: Bundle?)

    fun build(): ClipSource
}
