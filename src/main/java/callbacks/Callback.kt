/*
 * Notified with a SurfaceProvider when a surface is requested.
 */
package callbacks

import core.SurfaceProvider

interface Callback {
    fun onSurfaceRequested(request: SurfaceProvider)
}
