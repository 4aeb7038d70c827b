/*
 * Value type for CMAC key parameters: key size, tag size and output variant.
 */
package mac

import aessiv.ParametersVariant
import keys.KeyParameters

data class AesCmacParams(override val keySize: Int, val tagSize: Int, override val variant: ParametersVariant) : KeyParameters
