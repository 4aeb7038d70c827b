/*
 * Holds the event store from which client health metrics are read.
 */
package F3

class ClientMetricsUpload(val clientHealthMetricsStore: G3.SQLiteEventStore)
