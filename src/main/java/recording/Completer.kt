package recording

import androidx.concurrent.futures.ResolvableFuture
import java.util.concurrent.Executor

class Completer {
    private val future = ResolvableFuture.create<Void?>()

    fun set(value: Void?) {
        future.set(value)
    }

    fun addListener(task: Runnable, executor: Executor) = future.addListener(task, executor)
}
