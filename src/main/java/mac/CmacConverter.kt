/*
 * Maps each proto output prefix type to a parameters variant one to one, with RAW becoming
 * NO_PREFIX. Any other value throws IllegalArgumentException.
 */
package mac

import aessiv.ParametersVariant
import proto.KeyPrefixType

object CmacConverter {
    fun toVariant(type: KeyPrefixType) = when (type) {
        KeyPrefixType.TINK -> ParametersVariant.TINK
        KeyPrefixType.CRUNCHY -> ParametersVariant.CRUNCHY
        KeyPrefixType.LEGACY -> ParametersVariant.LEGACY
        KeyPrefixType.RAW -> ParametersVariant.NO_PREFIX
        else -> throw IllegalArgumentException("Unable to parse OutputPrefixType: $type")
    }
}
