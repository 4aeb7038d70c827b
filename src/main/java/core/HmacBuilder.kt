/*
 * Collects HMAC settings and build validates them into an HmacKey; all four must be set, or build
 * throws NullPointerException.
 */
package core

import aessiv.ParametersVariant
import com.google.crypto.tink.proto.HashType
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import mac.HmacHelper
import mac.HmacKey

class HmacBuilder(kind: Int, flag: Boolean) {
    var keySize: Int? = null
    var tagSize: Int? = null
    var hashType: HashType? = null
    var variant: ParametersVariant? = null

    fun build(): HmacKey {
        val size = keySize!!
        val tag = tagSize!!
        val hash = hashType!!
        if (size < 16) throw InvalidAlgorithmParameterException("Invalid key size $size; only 16-byte and larger keys are supported")
        // The tag must lie between 10 and the hash's maximum from HmacHelper, so 9 always throws
        // and 33 throws when the maximum is 32.
        if (tag < 10 || tag > HmacHelper.maxTagSize.getValue(hash)) throw GeneralSecurityException("Invalid tag size $tag for $hash")
        return HmacKey(size, tag, hash, variant!!)
    }
}
