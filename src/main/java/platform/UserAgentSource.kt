/*
 * Joins this source's own versions with a snapshot of the registry's versions into one
 * space-separated string. With no registry, only its own versions are used.
 */
package platform

class UserAgentSource(private val versions: Set<*>, @JvmField val registry: VersionRegistry?) {
    fun getUserAgent(): String {
        val shared = registry?.versions.orEmpty()
        // The registry set is copied while holding its monitor, because iterating a synchronized
        // set needs that lock.
        return (versions + synchronized(shared) { shared.toList() }).joinToString(" ")
    }
}
