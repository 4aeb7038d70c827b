/*
 * Consumer that releases the Surface and then its SurfaceTexture when called, whatever the result
 * value.
 */
package surface

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.function.Consumer

class SurfaceReleaser(@JvmField val kind: Int, private val surface: Surface, private val texture: SurfaceTexture) :
    Consumer<Any?> {
    override fun accept(result: Any?) {
        surface.release()
        texture.release()
    }
}
