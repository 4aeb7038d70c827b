/*
 * Drives one camera2 device through CameraState, with device and session callbacks delivered on
 * the main-looper handler: tryOpen requests the device, the state callbacks record or drop it,
 * refreshSession replaces the capture session over the current surfaces, and release closes the
 * session and the device.
 */
package camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.google.common.util.concurrent.ListenableFuture

class CameraImpl(private val manager: CameraManager, private val id: String) : CameraDevice.StateCallback(), H.CameraInternal {
    private val handler = Handler(Looper.getMainLooper())
    @JvmField var state = CameraState.PENDING_OPEN
    @JvmField val surfaces = ArrayList<Surface>()
    @JvmField var device: CameraDevice? = null
    @JvmField var session: CameraCaptureSession? = null

    fun tryOpen(fromScheduledReopen: Boolean) {
        state = CameraState.OPENING
        manager.openCamera(id, this, handler)
    }

    fun refreshSession() {
        session?.close()
        // Cleared first; the replacement session is set later, asynchronously, in onConfigured.
        session = null
        // Requires an open device: called before onOpened, or after release, disconnect or error,
        // the !! throws NullPointerException.
        device!!.createCaptureSession(surfaces, object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(s: CameraCaptureSession) {
                session = s
            }

            override fun onConfigureFailed(s: CameraCaptureSession) {}
        }, handler)
    }

    override fun release(): ListenableFuture<*> {
        session?.close()
        session = null
        device?.close()
        device = null
        state = CameraState.RELEASED
        // The closing above is already done, so a future that is already complete is returned.
        return L.ImmediateFuture.NULL_FUTURE
    }

    override fun onOpened(camera: CameraDevice) {
        device = camera
        state = CameraState.OPENED
    }

    override fun onDisconnected(camera: CameraDevice) = closeWith(camera, CameraState.PENDING_OPEN)

    override fun onError(camera: CameraDevice, error: Int) = closeWith(camera, CameraState.OPENING_WITH_ERROR)

    /**
     * Closes the device passed in, clears the reference and moves to next: PENDING_OPEN on
     * disconnect, OPENING_WITH_ERROR on error.
     */
    private fun closeWith(camera: CameraDevice, next: CameraState) {
        camera.close()
        device = null
        state = next
    }
}
