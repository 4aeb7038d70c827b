/*
 * Lists the accepted hash types with their largest tag size in bytes and converts proto values.
 * Prefix types are converted by reusing CmacConverter, so both key kinds share one mapping.
 */
package mac

import com.google.crypto.tink.proto.HashType
import proto.KeyPrefixType

object HmacHelper {
    val maxTagSize = mapOf(HashType.SHA1 to 20, HashType.SHA224 to 28, HashType.SHA256 to 32, HashType.SHA384 to 48, HashType.SHA512 to 64)

    /**
     * Membership in maxTagSize is the whole check: SHA256 is returned as it is, and an unlisted
     * hash throws IllegalArgumentException.
     */
    fun toHashType(hash: HashType) = if (hash in maxTagSize) hash else throw IllegalArgumentException("Unable to parse HashType: $hash")

    fun toVariant(type: KeyPrefixType) = CmacConverter.toVariant(type)
}
