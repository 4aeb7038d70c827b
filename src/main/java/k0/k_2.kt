package k0

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

class k_2 : CompletableFuture<Any?>(), x4.d_2 {
    override fun b(listener: Runnable, executor: Executor) {
        whenComplete { _, _ -> executor.execute(listener) }
    }
}
