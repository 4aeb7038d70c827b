/*
 * Four mutable, initially null slots that ClientMetricsReader reads and fills when assembling
 * client metrics.
 */
package B

class MetricsBuilder(kind: Int, flag: Boolean) {
    var window: Any? = null
    var logSourceMetrics: Any? = null
    var globalMetrics: Any? = null
    var appNamespace: Any? = null
}
