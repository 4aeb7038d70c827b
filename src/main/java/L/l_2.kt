package L

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

object l_2 {
    @JvmField val x: ListenableFuture<Any?> = ResolvableFuture.create<Any?>().apply { set(null) }
}
