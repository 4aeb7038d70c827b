/*
 * Shared camera state guarded by lock a; CameraRunnable removes cameras from set c, and when it
 * empties it sets completer e and clears d and e.
 */
package H

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture

class CameraRepository {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, CameraInternal>()
    @JvmField val c = HashSet<CameraInternal>()
    @JvmField var d: ListenableFuture<Any?>? = null
    @JvmField var e: Completer<Any?>? = null
}
