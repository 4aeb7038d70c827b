/*
 * Global, replaceable quirk set that starts with no quirks.
 */
package quirks

import cameraimpl.QuirkSet

object DeviceQuirks {
    @JvmStatic var instance = QuirkSet(emptyList())
}
