/*
 * Holds the Registrar; MainActivity builds one for the GeocodeListener constructor channel.
 */
package J2

import I2.Registrar

class GeocodeListenerProxyApi(@JvmField val pigeonRegistrar: Registrar)
