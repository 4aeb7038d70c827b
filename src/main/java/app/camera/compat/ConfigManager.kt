/*
 * Ties config handling to a MeasurementHost: checkWorker throws IllegalStateException unless
 * called on the host's worker thread, and applyConfig stores a config in the bounded cache under
 * its app id.
 */
package app.camera.compat

import cache.CacheBase
import com.google.android.gms.internal.measurement.E_2

class ConfigManager(@JvmField val service: MeasurementHost) {
    @JvmField val runtime: MeasurementRuntime? = service.runtime
    @JvmField val configCache: CacheBase = ConfigCacheLoader(this)

    fun checkWorker() = check(Thread.currentThread() === service.worker) { "Call expected from worker thread" }

    fun parseConfig(bytes: ByteArray, appId: String?) = E_2(bytes)

    fun applyConfig(appId: String?, config: E_2) = configCache.put(appId, config)
}
