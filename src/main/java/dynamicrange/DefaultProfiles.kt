/*
 * Holds the one shared CompatWrapper, built with kind 14 around this object, that
 * CompatWrapper.fromCharacteristics returns when the characteristics list no dynamic range
 * profiles.
 */
package dynamicrange

import app.camera.compat.CompatWrapper

object DefaultProfiles {
    @JvmField val DEFAULT = CompatWrapper(14, this)
}
