/*
 * Tests an SQLite event store's dropped-event metrics, expiry, upload scheduling, context queries
 * and exact-size serialization. The store reads the time from the mutable now, so each test can
 * move the clock. With StoreSettings(600) and the clock at 1000, only the event stamped 500
 * survives expiry, which fits a 600 ms maximum age. seed inserts the three contexts and four
 * events that later checks count against, and close runs after every test.
 */
package transport

import android.app.job.JobScheduler
import android.content.ComponentName
import android.database.DatabaseUtils
import app.adapter.SwitchDispatcher
import app.geocoding.GeocodingHandler
import C3.Reason.*
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransportStoreTest {
    private var now = 1000L
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The clock lambda reads now on each call, so changing now later changes the times the store
     * uses.
     */
    private val store = G3.SQLiteEventStore(app, { now }, G3.StoreSettings(600))
    private val db = store.getDb()

    @After fun close() = store.close()

    private fun seed() {
        // Contexts 1 to 3 have backend names a, b and c with priorities 2, 0 and 1; only context 1
        // has extras, and context 2 gets no events.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'a', 2, 'AQI='), (2, 'b', 0, NULL), (3, 'c', 1, NULL)")
        // At clock 1000, events stamped 10 and 20 are more than 600 old, and only the one stamped
        // 500 is newer.
        db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms) VALUES (1, 't1', 10), (1, 't1', 20), (3, 't2', 20), (3, 't1', 500)")
    }

    /**
     * Kind 5 reads the current client metrics from the store.
     */
    private fun metrics() = SwitchDispatcher(5, store).execute() as C3.ClientMetrics
    private fun C3.ClientMetrics.dropped() = logSourceMetrics.associate { it.logSource to it.logEventDropped.map { d -> d.count to d.reason } }

    @Test fun droppedMetricsAndReset() {
        // The window end follows the clock to 5000, while the start stays at 1000, the clock value
        // before any reset.
        now = 5000
        store.recordLogEventDropped(2, MESSAGE_TOO_OLD, "a")
        // Drops with the same source and reason add up, so a gets 2 + 3 = 5.
        store.recordLogEventDropped(3, MESSAGE_TOO_OLD, "a")
        store.recordLogEventDropped(1, REASON_UNKNOWN, "b")
        val m = metrics()
        assertEquals(listOf(1000L, 5000L), listOf(m.window!!.startMs, m.window!!.endMs))
        assertEquals(mapOf("a" to listOf(5L to MESSAGE_TOO_OLD), "b" to listOf(1L to REASON_UNKNOWN)), m.dropped())
        // Kind 7 uploads and resets the metrics, so the next window starts at 5000 and no drops
        // remain.
        SwitchDispatcher(7, F3.ClientMetricsUpload(store)).execute()
        assertEquals(5000L, metrics().window!!.startMs)
        assertTrue(metrics().dropped().isEmpty())
    }

    @Test fun expiredEventsDeletedAndCounted() {
        seed()
        // Kind 6 deletes the 3 expired events, returns that count and records the drops per
        // transport name: t1 2 and t2 1.
        assertEquals(3, SwitchDispatcher(6, store).execute())
        assertEquals(1L, DatabaseUtils.queryNumEntries(db, "events"))
        assertEquals(mapOf("t1" to listOf(2L to MESSAGE_TOO_OLD), "t2" to listOf(1L to MESSAGE_TOO_OLD)), metrics().dropped())
    }

    @Test fun contextsWithEventsScheduled() {
        seed()
        // Kind 0 schedules one job for each context that has events, so a and c but not b; each
        // job's extras hold the backend name and the context's extras string, or null when there
        // is none.
        SwitchDispatcher(0, F3.Uploader(store, scheduling.WorkScheduler(app, ComponentName(app, "upload.Service")))).execute()
        val jobs = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        assertEquals(setOf("a" to "AQI=", "c" to null), jobs.map { it.extras.getString("backendName") to it.extras.getString("extras") }.toSet())
    }

    @Test fun contextsAndCursorRows() {
        seed()
        // Kind 5 run in a transaction lists only contexts with events, sorted here by name;
        // priorities 2 and 1 come back as HIGHEST and VERY_LOW.
        val contexts = (store.inTransaction(GeocodingHandler(5)) as List<*>).map { it as z3.TransportContext }.sortedBy { it.backendName }
        assertEquals(listOf("a" to "HIGHEST", "c" to "VERY_LOW"), contexts.map { it.backendName to it.priority.name })
        assertArrayEquals(byteArrayOf(1, 2), contexts[0].extras)
        assertNull(contexts[1].extras)
        // Kind 6 applied to a cursor reports whether the cursor has a row: true for all events and
        // false for the empty WHERE 0 query.
        assertEquals(true, GeocodingHandler(6).apply(db.rawQuery("SELECT * FROM events", null)))
        assertEquals(false, GeocodingHandler(6).apply(db.rawQuery("SELECT * FROM events WHERE 0", null)))
    }

    /**
     * The reported size and the bytes actually written are set separately, so a test can make them
     * disagree.
     */
    private fun message(size: Int, written: Int) = object : messages.SerializableMessage() {
        override fun h(schema: Any?) = size
        override fun i(output: com.google.protobuf.f_2) = output.write(ByteArray(written) { 7 })
    }

    @Test fun exactSizeSerialisation() {
        // Kind 19 serializes into a buffer of the reported size: when the sizes match it returns
        // the bytes, too few bytes throws IllegalStateException, and too many fail with an
        // IOException wrapped in a RuntimeException.
        assertArrayEquals(byteArrayOf(7, 7, 7), GeocodingHandler(19).apply(message(3, 3)) as ByteArray)
        assertThrows(IllegalStateException::class.java) { GeocodingHandler(19).apply(message(3, 2)) }
        assertTrue(assertThrows(RuntimeException::class.java) { GeocodingHandler(19).apply(message(3, 4)) }.cause is java.io.IOException)
    }
}
