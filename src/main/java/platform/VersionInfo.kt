/*
 * Name and version pair that prints as name/version, for example "lib/2".
 */
package platform

data class VersionInfo(val name: String, val version: String) {
    override fun toString() = "$name/$version"
}
