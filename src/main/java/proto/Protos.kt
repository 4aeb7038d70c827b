/*
 * Short aliases for Tink's AES-SIV, AES-CMAC and HMAC key protos and for its output prefix type.
 */
package proto

typealias AesSivKeyProto = com.google.crypto.tink.proto.AesSivKey
typealias AesCmacKeyProto = com.google.crypto.tink.proto.AesCmacKey
typealias HmacKeyProto = com.google.crypto.tink.proto.HmacKey
typealias KeyPrefixType = com.google.crypto.tink.proto.OutputPrefixType
