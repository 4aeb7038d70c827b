/*
 * Callbacks for a ready surface and for resetting the session.
 */
package video

interface SurfaceListener {
    fun notifySurfaceReady()

    fun resetSession()
}
