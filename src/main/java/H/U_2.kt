package H

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.google.common.util.concurrent.ListenableFuture

class U_2 {
    @JvmField val a = Any()
    @JvmField val b = LinkedHashMap<String, M_2>()
    @JvmField val c = HashSet<M_2>()
    @JvmField var d: ListenableFuture<Any?>? = null
    @JvmField var e: Completer<Any?>? = null
}
