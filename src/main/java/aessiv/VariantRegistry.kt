/*
 * Maps proto prefix types to variants; LEGACY shares CRUNCHY, RAW becomes NO_PREFIX, and a lookup
 * of any type not listed gives null.
 */
package aessiv

import proto.KeyPrefixType

object VariantRegistry {
    val variantsByPrefix: Map<KeyPrefixType, ParametersVariant?> = mapOf(
        KeyPrefixType.TINK to ParametersVariant.TINK,
        KeyPrefixType.CRUNCHY to ParametersVariant.CRUNCHY,
        KeyPrefixType.RAW to ParametersVariant.NO_PREFIX,
        KeyPrefixType.LEGACY to ParametersVariant.CRUNCHY
    )
}
