/*
 * Key parameters holding a key size and a variant, compared by value.
 */
package aessiv

import keys.KeyParameters

data class AesSivParameters(override val keySize: Int, override val variant: ParametersVariant) : KeyParameters
