// Stands in for androidx.camera.camera2's quirk of the same name: holds the camera's characteristics.
package androidx.camera.camera2.internal.compat.quirk

import characteristics.CameraCharacteristicsWrapper

class TorchFlashRequiredFor3aUpdateQuirk(@JvmField val a: CameraCharacteristicsWrapper)
