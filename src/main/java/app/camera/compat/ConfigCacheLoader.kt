/*
 * Fills the config cache on a miss. load requires a non-empty app id and reads that id's config
 * row from the database through the host ConfigManager. It then parses and applies the row and
 * returns the value that applying stored in the manager's configCache.
 */
package app.camera.compat

import cache.CacheBase
import java.util.LinkedHashMap
import validation.Require

class ConfigCacheLoader(@JvmField val host: ConfigManager) :
    CacheBase(20) {
    override fun load(
        key: Any?
    ): Any? {
        val appId: String? = key as String?
        Require.notEmpty(appId)
        val manager: ConfigManager = this.host
        manager.checkWorker()
        Require.notEmpty(appId)
        val database: MeasurementDatabase = manager.service.database
        MeasurementHost.ensureRegistered(database)
        val row: androidx.lifecycle.c0_2? = database.queryConfig(appId)
        // A missing row returns null before anything is logged or parsed.
        if (row == null) {
            return null
        }
        val log = (manager.runtime as MeasurementRuntime).log
        MeasurementRuntime.ensureInitialized(log)
        log.verbose.log("Populate EES config from database on cache miss. appId", appId)
        manager.applyConfig(appId, manager.parseConfig(row.w as ByteArray, appId))
        val cache: CacheBase = manager.configCache
        // Copies the cache entries under its lock before looking up the app id.
        val map = LinkedHashMap<Any?, Any?>()
        // If applyConfig left no entry for appId in configCache, the lookup on the copy returns
        // null.
        synchronized(cache.lock) {
            val entries = (cache.store.map as LinkedHashMap<*, *>).entries
            for (entry in entries) {
                map[entry.key] = entry.value
            }
        }
        return map[appId] as com.google.android.gms.internal.measurement.E_2?
    }
}
