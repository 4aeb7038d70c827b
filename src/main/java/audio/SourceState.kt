/*
 * Audio source lifecycle states; an AudioSource starts in CONFIGURED.
 */
package audio

enum class SourceState { CONFIGURED, STARTED, RELEASED }
