/*
 * Pairs a font URI with the result code of probing it; FontLoader uses 0 for an opened stream and
 * 1 for a failure.
 */
package fonts

import android.net.Uri

class FontInfo(@JvmField val uri: Uri, @JvmField val resultCode: Int)
