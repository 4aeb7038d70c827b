/*
 * Immutable value types for client metrics: dropped-event counts per reason, grouped by log
 * source, with an optional time window and an app namespace.
 */
package C3

class LogEventDropped(val count: Long, val reason: Reason)

class LogSourceMetrics(val logSource: String, val logEventDropped: List<LogEventDropped>)

class TimeWindow(val startMs: Long, val endMs: Long)

class ClientMetrics(val window: TimeWindow?, val logSourceMetrics: List<LogSourceMetrics>, val globalMetrics: Any?, val appNamespace: String)
