/*
 * An option identified by id and token, compared by value as a map key.
 */
package cameraimpl

data class ConfigOption(val id: String, val token: Any?)
