/*
 * Holds the audio source used for a recording.
 */
package recording

import audio.AudioSource

class AudioSourceHolder(val audioSource: AudioSource)
