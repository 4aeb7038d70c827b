/*
 * Accumulates untyped fields w, x and y, then turns them into key objects: Q validates an AES key
 * size into w, x() builds CMAC parameters, and t, w and y all build a Key after checking the
 * secret size and the id rule. Callers must store values of the expected types first, or the casts
 * throw.
 */
package android.support.v4.media.session

import aessiv.ParametersVariant
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import keys.Key
import keys.KeyParameters
import mac.AesCmacParams
import secret.SecretData

/** A builder whose [kind] selects what it builds from its fields [w], [x] and [y]. */
class t_2(@JvmField val kind: Int) {
    @JvmField var w: Any? = null
    @JvmField var x: Any? = null
    @JvmField var y: Any? = null

    fun Q(keySize: Int) {
        // Only 16 and 32 pass; 24, for example, throws.
        if (keySize != 16 && keySize != 32) {
            throw InvalidAlgorithmParameterException("Invalid key size $keySize; only 16-byte and 32-byte AES keys are supported")
        }
        w = keySize
    }

    fun x() = AesCmacParams(w as Int, x as Int, y as ParametersVariant)

    fun t() = key()

    fun w() = key()

    fun y() = key()

    private fun key(): Key {
        val parameters = w as KeyParameters
        val secret = x as SecretData
        if (secret.size() != parameters.keySize) throw GeneralSecurityException("Key size does not match the parameters")
        // NO_PREFIX requires y to be null and every other variant requires an id, so TINK with y
        // null and NO_PREFIX with y 42 both throw.
        if ((parameters.variant == ParametersVariant.NO_PREFIX) != (y == null)) {
            throw GeneralSecurityException("Id requirement does not match the variant")
        }
        return Key(parameters, secret, y as Int?)
    }
}
