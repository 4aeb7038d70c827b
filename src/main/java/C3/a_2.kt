package C3

class LogEventDropped(val count: Long, val reason: c_2)

class LogSourceMetrics(val logSource: String, val logEventDropped: List<LogEventDropped>)

class TimeWindow(val startMs: Long, val endMs: Long)

class a_2(val window: TimeWindow?, val logSourceMetrics: List<LogSourceMetrics>, val globalMetrics: Any?, val appNamespace: String) {
    companion object {
        val e = a_2(null, emptyList(), null, "")
    }
}
