/*
 * Key parameters state a key size and a variant. A Key bundles them with secret bytes and an
 * optional id requirement.
 */
package keys

import aessiv.ParametersVariant
import secret.SecretData

interface KeyParameters {
    val keySize: Int
    val variant: ParametersVariant
}

class Key(val parameters: KeyParameters, val secret: SecretData, val idRequirement: Int?)
