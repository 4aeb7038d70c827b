package H

import com.google.common.util.concurrent.ListenableFuture

interface M_2 {
    fun release(): ListenableFuture<*>
}
