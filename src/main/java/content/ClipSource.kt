/*
 * Exposes the clip data, flags and source of some content, plus the platform ContentInfo behind
 * it.
 */
package content

import android.content.ClipData
import android.view.ContentInfo

interface ClipSource {
    val clip2: ClipData

    fun getFlags2(): Int

    fun getSource2(): Int

    fun unwrap(): ContentInfo
}
