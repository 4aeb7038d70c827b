/*
 * Exception carrying only a message, for playback failures.
 */
package player

class PlaybackException(message: String) : Exception(message)
