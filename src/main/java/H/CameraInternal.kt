/*
 * A releasable camera; CameraImpl's release returns a future that is already complete.
 */
package H

import com.google.common.util.concurrent.ListenableFuture

interface CameraInternal {
    fun release(): ListenableFuture<*>
}
