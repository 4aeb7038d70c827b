/*
 * Holds a volatile flag telling whether the encoder's input surface is still active, so a write on
 * one thread is seen by readers on others. Recorder.deactivateEncoderSurface clears it.
 */
package encoder

class Encoder {
    @Volatile var surfaceActive = true
}
