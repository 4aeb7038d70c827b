// Stands in for androidx.camera.camera2's quirk of the same name (a device quirk marker).
package androidx.camera.camera2.internal.compat.quirk

class CaptureSessionOnClosedNotCalledQuirk
