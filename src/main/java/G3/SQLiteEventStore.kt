/*
 * Manages transport.db at schema version 1: onCreate builds four tables and seeds the one-row
 * global state with the clock's time, so the first metrics window starts at database creation.
 * Dropped-event counts accumulate per log source and reason through an upsert, and inTransaction
 * and tryWithCursor wrap a ValueFunction so the transaction ends and the cursor closes even when
 * it throws.
 */
package G3

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import functions.ValueFunction

class SQLiteEventStore(context: Context, val clock: Clock, val config: StoreSettings) : SQLiteOpenHelper(context, "transport.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER)")
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))")
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)")
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", arrayOf(clock.getTime()))
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * writableDatabase opens or creates the file on first use, which is when onCreate runs.
     */
    fun getDb(): SQLiteDatabase = writableDatabase

    fun recordLogEventDropped(count: Int, reason: C3.Reason, transportName: String) {
        // An existing row for the same source and reason gets the new count added, so recording 3
        // and then 5 leaves 8.
        getDb().execSQL(
            "INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
            arrayOf(transportName, reason.ordinal, count)
        )
    }

    fun inTransaction(fn: ValueFunction): Any? {
        val db = getDb()
        db.beginTransaction()
        try {
            val result = fn.apply(db)
            // Reached only if fn returns normally; when fn throws this is skipped, so
            // endTransaction in finally rolls the work back.
            db.setTransactionSuccessful()
            return result
        } finally {
            db.endTransaction()
        }
    }

    companion object {
        fun tryWithCursor(cursor: Cursor, fn: ValueFunction): Any? = cursor.use { fn.apply(it) }
    }
}
