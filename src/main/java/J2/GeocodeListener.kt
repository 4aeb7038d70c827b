/*
 * Holds a reference to a GeocodeListenerProxyApi in an immutable field.
 */
package J2

class GeocodeListener(@JvmField val api: GeocodeListenerProxyApi)
