/*
 * Holds a requested surface: provideSurface stores the surface, executor and listener, and end
 * runs the listener once on that executor with the surface. The listener is cleared first, so
 * later calls, or a call before provideSurface, do nothing.
 */
package core

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

class SurfaceProvider(@JvmField val resolution: Size) {
    @JvmField var surface: Surface? = null
    private var executor: Executor? = null
    private var listener: Consumer<Any?>? = null

    fun provideSurface(surface: Surface, executor: Executor, listener: Consumer<Any?>) {
        this.surface = surface
        this.executor = executor
        this.listener = listener
    }

    fun end() {
        val done = listener ?: return
        listener = null
        executor!!.execute { done.accept(surface) }
    }
}
