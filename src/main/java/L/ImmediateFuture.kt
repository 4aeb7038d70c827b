/*
 * A shared future already completed with null, for code that must return a finished
 * ListenableFuture.
 */
package L

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

object ImmediateFuture {
    @JvmField val NULL_FUTURE: ListenableFuture<Any?> = ResolvableFuture.create<Any?>().apply { set(null) }
}
