/*
 * Holds a SimpleMap from arbitrary, nullable keys to processing GeocoderHost instances.
 */
package hosting

import collection.SimpleMap
import processing.GeocoderHost

class HostRegistry {
    @JvmField val hosts = SimpleMap<Any?, GeocoderHost>()
}
