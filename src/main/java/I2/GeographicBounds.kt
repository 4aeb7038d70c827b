/*
 * Immutable latitude and longitude values for the lower and upper corners of an area.
 */
package I2

class GeographicBounds(val lowerLatitude: Double, val lowerLongitude: Double, val upperLatitude: Double, val upperLongitude: Double)
