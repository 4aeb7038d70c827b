package E3

import B.C_2
import C3.LogEventDropped
import C3.LogSourceMetrics
import C3.TimeWindow
import android.database.Cursor
import functions.ValueFunction

class a_2(private val store: G3.i_2, private val map: HashMap<Any?, Any?>, private val builder: C_2, kind: Int) : ValueFunction {
    override fun apply(o: Any?): Any? {
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val reason = C3.c_2.entries.getOrElse(cursor.getInt(1)) { C3.c_2.REASON_UNKNOWN }
            @Suppress("UNCHECKED_CAST")
            val dropped = map.getOrPut(cursor.getString(0)) { ArrayList<LogEventDropped>() } as MutableList<LogEventDropped>
            dropped.add(LogEventDropped(cursor.getLong(2), reason))
        }
        @Suppress("UNCHECKED_CAST")
        val sources = builder.x as MutableList<LogSourceMetrics>
        @Suppress("UNCHECKED_CAST")
        for ((source, dropped) in map) sources.add(LogSourceMetrics(source as String, dropped as List<LogEventDropped>))
        val start = store.a().rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state", arrayOf()).use {
            it.moveToFirst()
            it.getLong(0)
        }
        builder.w = TimeWindow(start, store.w.d())
        return C3.a_2(builder.w as TimeWindow, sources, builder.y, builder.z as String)
    }
}
