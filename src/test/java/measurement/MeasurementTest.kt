package measurement

import android.os.Bundle
import app.camera.compat.*
import app.dispatch.DispatchRunnable
import app.geocoding.GeocodingHandler
import app.provider.*
import com.google.android.gms.internal.measurement.E_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import components.*
import container.ComponentContainer
import di.AppModule
import encoding.*
import java.io.File
import java.util.concurrent.FutureTask
import keys.KeysState
import metadata.UserMetadata
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication as app
import org.robolectric.shadows.ShadowLog
import platform.*
import repository.Repository
import config.AppConfig
import store.*

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    val host = MeasurementHost(app(), MeasurementRuntime())
    // Blocks until the scheduler runs the task, returning its value or rethrowing its failure
    // wrapped in ExecutionException.
    fun <T> worker(f: () -> T) = FutureTask(f).also { host.scheduler().post(it) }.get()
    // Joins name and params for each row, in cursor order.
    fun events() = host.database.readableDatabase.rawQuery("SELECT name, params FROM raw_events", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) + c.getString(1) } }

    @Test fun logEvent() {
        val w = CompatWrapper(0, host)
        w.logEvent("app", "ev", Bundle().apply { putInt("n", 1) })
        // With an empty app id the event is not stored, and a single Measurement log line names it
        // instead.
        w.logEvent("", "lost", null)
        // A host built without a runtime drops an event with a null app id, adding neither a row
        // nor a log line, as the single-log check below confirms.
        CompatWrapper(0, MeasurementHost(app(), null)).logEvent(null, "x", null)
        assertEquals(listOf("ev{\"n\":1}"), worker { events() })
        assertEquals("AppId not known when logging event: lost", ShadowLog.getLogsForTag("Measurement").single().msg)
    }

    @Test fun loadConfig() {
        host.database.writableDatabase.execSQL("INSERT INTO apps VALUES (?, ?)", arrayOf("app", byteArrayOf(1, 2)))
        val loader = ConfigCacheLoader(ConfigManager(host))
        // The stored row for app comes back wrapped, with its blob as bytes, and an app with no
        // row gives null.
        assertArrayEquals(byteArrayOf(1, 2), (worker { loader.load("app") } as E_2).bytes)
        assertNull(worker { loader.load("other") })
        // An empty id is rejected before the thread check: this call is also off the worker, yet
        // it throws IllegalArgumentException rather than IllegalStateException.
        assertThrows(IllegalArgumentException::class.java) { loader.load("") }
        // Loading from the test thread instead of the scheduler throws.
        assertThrows(IllegalStateException::class.java) { loader.load("app") }
    }

    class P(val x: Int, val y: Any?)
    enum class E { A }

    @Test fun serialize() {
        // With ignoreNulls, P's null y is left out, giving {"x":1}, and E is written as its name
        // through the value encoder, so the map value A becomes "A".
        val c = JsonEncoderConfig(mapOf(P::class.java to Encoder { v, o -> o.add("x", (v as P).x).add("y", v.y) }),
            mapOf(E::class.java to Encoder { v, o -> o.encode((v as E).name) }), ignoreNulls = true)
        assertEquals("[{\"x\":1},{\"k\":\"A\"}]", CompatWrapper(0, c).serialize(listOf(P(1, null), mapOf("k" to E.A))))
        // An element with no encoder ends the output after the 1, with no closing bracket.
        assertEquals("[1", CompatWrapper(0, c).serialize(listOf(1, Any())))
    }

    @Test fun metadata() {
        val m = UserMetadata("s", MetadataStore(app()))
        val dir = File(app().filesDir, "sessions/s")
        m.userId.set("u", true)
        DispatchRunnable(26, m).run()
        assertEquals("{\"userId\":\"u\"}", File(dir, "user-data").readText())
        File(dir, "user-data").delete()
        DispatchRunnable(26, m).run()
        val k = KeysState(m, true)
        k.keys.reference!!.contents["a"] = "1"
        k.keys.set(k.keys.reference, true)
        DispatchRunnable(27, k).run()
        DispatchRunnable(27, KeysState(m, false)).run()
        assertEquals(listOf("internal-keys"), dir.list()!!.toList())
        assertEquals("{\"a\":\"1\"}", File(dir, "internal-keys").readText())
    }

    @Test fun create() {
        val reg = object : ComponentRegistrar { override fun create(lookup: ComponentLookup) = VersionInfo("a", "1") }
        val c = ComponentContainer(mapOf(Qualified.unqualified(VersionInfo::class.java) to listOf(reg)))
        // Kind 21 builds a user-agent source from the VersionInfo registered in c; b/2, added
        // through this instance, appears in the output of a second create call, so both see the
        // same registry.
        val ua = GeocodingHandler(21).create(c) as UserAgentSource
        ua.registry!!.versions.add(VersionInfo("b", "2"))
        assertEquals("a/1 b/2", (GeocodingHandler(21).create(c) as UserAgentSource).getUserAgent())
        // Kinds 1 and 0 build registrars that keep the container as their lookup.
        assertSame(c, (GeocodingHandler(1).create(c) as FirebasePerfRegistrar).lookup)
        assertSame(c, (GeocodingHandler(0).create(c) as AbtRegistrar).lookup)
    }

    @Test fun providers() {
        val m = AppModule().apply { primaryStore = KeyValueStore(); repository = Repository() }
        assertSame(m.repository, ValueProvider(m, 0).get())
        // Index 0 returns the repository and -1 the primary store, while ConfigProvider index 1
        // throws NullPointerException with this module.
        assertSame(m.primaryStore, ValueProvider(m, -1).get())
        m.config = AppConfig()
        assertSame(m.config, ConfigProvider(m, 0).get())
        assertThrows(NullPointerException::class.java) { ConfigProvider(m, 1).get() }
    }
}
