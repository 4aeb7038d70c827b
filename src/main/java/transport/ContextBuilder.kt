/*
 * Mutable builder for a TransportContext. Priority starts at DEFAULT, name and extras start at
 * null, and build copies the current values.
 */
package transport

import priority.Priority

class ContextBuilder {
    private var backendName: String? = null
    var priority = Priority.DEFAULT
    var extras: ByteArray? = null

    fun setBackendName(name: String?) {
        backendName = name
    }

    fun build() = z3.TransportContext(backendName, priority, extras)
}
