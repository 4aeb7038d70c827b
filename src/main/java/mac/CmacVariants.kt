/*
 * Both default variants, for CMAC and for HMAC, are NO_PREFIX.
 */
package mac

import aessiv.ParametersVariant

object CmacVariants {
    val DEFAULT_CMAC_VARIANT = ParametersVariant.NO_PREFIX
    val DEFAULT_HMAC_VARIANT = ParametersVariant.NO_PREFIX
}
