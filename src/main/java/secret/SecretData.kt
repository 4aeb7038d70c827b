/*
 * Wraps key bytes. toByteArray returns a new copy on every call, so callers cannot change the
 * stored array through it.
 */
package secret

class SecretData(private val data: ByteArray) {
    fun size() = data.size
    fun toByteArray() = data.copyOf()
}
