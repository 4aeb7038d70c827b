/*
 * Exposes an untyped location request and starts updates for a given request.
 */
package M2

interface FusedLocationClient {
    val locationRequest: Any?
    fun requestPositionUpdates(request: Any?)
}
