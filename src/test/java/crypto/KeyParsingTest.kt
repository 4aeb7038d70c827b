/*
 * Checks that key-entry parsing turns serialized AES-SIV, AES-CMAC and HMAC key protos, together
 * with an output prefix type and an optional ID, into parameter objects or rejects them. Each test
 * builds proto bytes with the siv, cmac or hmac helper and passes them to parse. parse wraps them
 * in a KeysetEntry with a full type URL and hands it to a GeocodingHandler built with the kind
 * number the test picks for that key type. Key bytes always count up from zero, so the stored
 * secret can be compared exactly.
 */
package crypto

import aessiv.AesSivParameters
import aessiv.ParametersVariant as V
import app.geocoding.GeocodingHandler
import com.google.crypto.tink.proto.*
import com.google.crypto.tink.proto.HashType.*
import com.google.crypto.tink.proto.OutputPrefixType as P
import com.google.crypto.tink.shaded.protobuf.ByteString
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import org.junit.Assert.*
import org.junit.Test
import serialization.KeysetEntry

class KeyParsingTest {
    private val gse = GeneralSecurityException::class.java
    /**
     * Produces n bytes counting up from zero, so n = 3 gives 0, 1, 2.
     */
    private fun bytes(n: Int) = ByteString.copyFrom(ByteArray(n) { it.toByte() })
    /**
     * Defaults to the TINK prefix with ID 5, so tests pass a prefix and ID only when checking RAW
     * or LEGACY mappings or a mismatch between them.
     */
    private fun parse(kind: Int, type: String, v: ByteString, p: P = P.TINK, id: Int? = 5) =
        GeocodingHandler(kind).parseKey(KeysetEntry("type.googleapis.com/google.crypto.tink.$type", v, p, id))
    private fun siv(n: Int, version: Int = 0) = AesSivKey.newBuilder().setKeyValue(bytes(n)).setVersion(version).build().toByteString()
    private fun cmac(tag: Int, n: Int = 32) = AesCmacKey.newBuilder().setKeyValue(bytes(n))
        .setParams(AesCmacParams.newBuilder().setTagSize(tag)).build().toByteString()
    private fun hmac(hash: HashType, tag: Int) = HmacKey.newBuilder().setKeyValue(bytes(32))
        .setParams(HmacParams.newBuilder().setHash(hash).setTagSize(tag)).build().toByteString()

    @Test fun aesSiv() {
        val key = parse(3, "AesSivKey", siv(48))
        assertEquals(AesSivParameters(48, V.TINK), key.parameters)
        assertArrayEquals(bytes(48).toByteArray(), key.secret.toByteArray())
        assertEquals(5, key.idRequirement)
        assertEquals(AesSivParameters(64, V.NO_PREFIX), parse(3, "AesSivKey", siv(64), P.RAW, null).parameters)
        // A 16-byte key fails with the narrower InvalidAlgorithmParameterException, while 32, 48
        // and 64 bytes are accepted elsewhere in this test.
        assertThrows(InvalidAlgorithmParameterException::class.java) { parse(3, "AesSivKey", siv(16)) }
        assertThrows(gse) { parse(3, "AesSivKey", siv(32, 1)) }
        assertEquals(AesSivParameters(32, V.CRUNCHY), parse(3, "AesSivKey", siv(32), P.LEGACY).parameters)
        // RAW with an ID present is rejected, so whether an ID is present has to agree with the
        // prefix type.
        assertThrows(gse) { parse(3, "AesSivKey", siv(32), P.RAW, 5) }
        // The kind-3 handler rejects a type name other than AesSivKey with
        // IllegalArgumentException, even though the bytes are a valid AES-SIV key.
        assertThrows(IllegalArgumentException::class.java) { parse(3, "AesCmacKey", siv(32)) }
    }

    @Test fun aesCmac() {
        assertEquals(mac.AesCmacParams(32, 10, V.CRUNCHY), parse(8, "AesCmacKey", cmac(10), P.CRUNCHY).parameters)
        assertEquals(16, (parse(8, "AesCmacKey", cmac(16)).parameters as mac.AesCmacParams).tagSize)
        // Tag sizes 9 and 17 fail while 10 and 16 pass, and a 20-byte key is refused; each failure
        // surfaces as GeneralSecurityException.
        for (bad in listOf(cmac(9), cmac(17), cmac(16, 20))) assertThrows(gse) { parse(8, "AesCmacKey", bad) }
    }

    @Test fun hmac() {
        val key = parse(9, "HmacKey", hmac(SHA256, 32), P.LEGACY)
        assertEquals(mac.HmacKey(32, 32, SHA256, V.LEGACY), key.parameters)
        // An unknown hash fails with a fixed message that names no hash, which the next line pins.
        val e = assertThrows(gse) { parse(9, "HmacKey", hmac(UNKNOWN_HASH, 16)) }
        assertEquals("Parsing HmacKey failed", e.message)
        assertThrows(gse) { parse(9, "HmacKey", hmac(SHA256, 33)) }
    }
}
