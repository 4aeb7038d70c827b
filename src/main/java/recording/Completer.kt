package recording

import java.util.concurrent.Executor

class Completer {
    private val future = k0.k_2()

    fun set(value: Void?) {
        future.complete(value)
    }

    fun addListener(task: Runnable, executor: Executor) = future.b(task, executor)
}
