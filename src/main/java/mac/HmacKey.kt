/*
 * Value type for HMAC key parameters: key size, tag size, hash type and output variant.
 */
package mac

import aessiv.ParametersVariant
import com.google.crypto.tink.proto.HashType
import keys.KeyParameters

data class HmacKey(override val keySize: Int, val tagSize: Int, val hashType: HashType, override val variant: ParametersVariant) :
    KeyParameters
