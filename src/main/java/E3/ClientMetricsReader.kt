/*
 * Turns a cursor of dropped-event rows into ClientMetrics: rows are grouped by log source in the
 * shared map, each group becomes a LogSourceMetrics appended to the builder's list, and the window
 * runs from the stored last upload time to the store clock's current time. The builder must
 * already hold a mutable list in logSourceMetrics and a String in appNamespace, or the casts
 * throw.
 */
package E3

import B.MetricsBuilder
import C3.LogEventDropped
import C3.LogSourceMetrics
import C3.TimeWindow
import android.database.Cursor
import functions.ValueFunction

class ClientMetricsReader(private val store: G3.SQLiteEventStore, private val map: HashMap<Any?, Any?>, private val builder: MetricsBuilder, kind: Int) : ValueFunction {
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        // Columns are read by position: 0 is the log source, 1 the reason code, 2 the dropped
        // count.
        while (cursor.moveToNext()) {
            // A code outside the enum's range, such as 7 or -1 with two constants, falls back to
            // REASON_UNKNOWN.
            val reason = C3.Reason.entries.getOrElse(cursor.getInt(1)) { C3.Reason.REASON_UNKNOWN }
            @Suppress("UNCHECKED_CAST")
            val dropped = map.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            dropped.add(LogEventDropped(cursor.getLong(2), reason))
        }
        @Suppress("UNCHECKED_CAST")
        val sources = builder.logSourceMetrics as MutableList<LogSourceMetrics>
        @Suppress("UNCHECKED_CAST")
        for ((source, dropped) in map) sources.add(LogSourceMetrics(source as String, dropped as List<LogEventDropped>))
        val start = store.getDb().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", arrayOf()).use {
            it.moveToFirst()
            it.getLong(0)
        }
        builder.window = TimeWindow(start, store.clock.getTime())
        return C3.ClientMetrics(builder.window as TimeWindow, sources, builder.globalMetrics, builder.appNamespace as String)
    }
}
