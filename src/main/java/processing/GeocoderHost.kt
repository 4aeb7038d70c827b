/*
 * Contract for a host that can be disposed.
 */
package processing

interface GeocoderHost {
    fun dispose()
}
