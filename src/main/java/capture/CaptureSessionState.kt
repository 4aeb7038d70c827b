/*
 * Per-session state: its repository, a close notifier, a lock and optional deferred surfaces.
 */
package capture

import cameraimpl.DeferredSurface

class CaptureSessionState(@JvmField val repository: SessionRepository, @JvmField val closeNotifier: CloseNotifier) {
    @JvmField val lock = Any()
    @JvmField var deferredSurfaces: List<DeferredSurface>? = null
}
