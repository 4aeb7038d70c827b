/*
 * Starts a dedicated worker HandlerThread at construction and exposes a Handler bound to its
 * looper, so work posted through scheduler() runs on the thread ConfigManager.checkWorker expects.
 * ensureRegistered throws IllegalStateException for null.
 */
package app.camera.compat

import android.content.Context
import android.os.Handler
import android.os.HandlerThread

class MeasurementHost(context: Context, @JvmField val runtime: MeasurementRuntime?) {
    @JvmField val database = MeasurementDatabase(context)
    @JvmField val worker = HandlerThread("Measurement Worker").apply { start() }
    private val handler = Handler(worker.looper)

    fun scheduler() = handler

    companion object {
        @JvmStatic fun ensureRegistered(component: Any?) {
            checkNotNull(component) { "Component not registered" }
        }
    }
}
