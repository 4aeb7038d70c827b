/*
 * Caps a name at 127 characters: a 200-character name keeps indices 0 to 126, and a shorter name
 * is returned as it is.
 */
package helpers

object TraceNames {
    fun truncate(name: String) = if (name.length <= 127) name else name.substring(0, 127)
}
