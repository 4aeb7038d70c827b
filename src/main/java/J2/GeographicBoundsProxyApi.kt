/*
 * Concrete geographic-bounds proxy API that MainActivity wires to the default-constructor channel.
 */
package J2

class GeographicBoundsProxyApi(registrar: I2.Registrar) : I2.PigeonApiGeographicBounds(registrar)
