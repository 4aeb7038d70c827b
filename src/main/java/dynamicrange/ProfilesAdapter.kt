/*
 * Wraps a camera2 DynamicRangeProfiles value and exposes it as a public field.
 */
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

class ProfilesAdapter(@JvmField val profiles: DynamicRangeProfiles)
