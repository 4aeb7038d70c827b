/*
 * Turns a serialized keyset entry into a Key, throwing GeneralSecurityException on failure.
 */
package serialization

import java.security.GeneralSecurityException
import keys.Key

interface KeyParser {
    @Throws(GeneralSecurityException::class)
    fun parseKey(serialization: KeysetEntry): Key
}
