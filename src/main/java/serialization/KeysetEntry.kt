/*
 * Serialized key: type URL, key bytes, output prefix type and an optional id requirement.
 */
package serialization

import com.google.crypto.tink.shaded.protobuf.ByteString
import proto.KeyPrefixType

class KeysetEntry(val typeUrl: String, val value: ByteString, val outputPrefixType: KeyPrefixType, val idRequirement: Int?)
