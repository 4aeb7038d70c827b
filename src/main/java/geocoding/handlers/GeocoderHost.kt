/*
 * Empty class with no state or behaviour.
 */
package geocoding.handlers

class GeocoderHost
