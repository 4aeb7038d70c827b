/*
 * Builds an InstanceManagerApi over the messenger, then an InstanceManager given this registrar;
 * field order fixes that sequence.
 */
package I2

import geocoding.InstanceManager
import geocoding.InstanceManagerApi
import io.flutter.plugin.common.BinaryMessenger

class Registrar(messenger: BinaryMessenger) {
    @JvmField val api = InstanceManagerApi(messenger)
    @JvmField val instanceManager = InstanceManager(this)
}
