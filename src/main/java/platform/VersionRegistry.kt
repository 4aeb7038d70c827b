/*
 * Insertion-ordered, synchronized set of versions, plus a settable static instance.
 */
package platform

import java.util.Collections

class VersionRegistry(kind: Int) {
    @JvmField val versions: MutableSet<VersionInfo> = Collections.synchronizedSet(LinkedHashSet())

    companion object {
        @JvmField var instance: VersionRegistry? = null
    }
}
