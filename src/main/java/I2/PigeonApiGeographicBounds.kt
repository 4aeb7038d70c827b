/*
 * Abstract base that keeps the Registrar shared by geographic-bounds proxy APIs.
 */
package I2

abstract class PigeonApiGeographicBounds(@JvmField val pigeonRegistrar: Registrar)
