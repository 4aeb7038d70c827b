// Stand-in for androidx.camera.video's device quirk that asks for the encoder surface to be deactivated before the encoder stops.
package androidx.camera.video.internal.compat.quirk

class DeactivateEncoderSurfaceBeforeStopEncoderQuirk
