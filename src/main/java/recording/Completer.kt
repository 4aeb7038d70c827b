package recording

import java.util.concurrent.Executor

class Completer {
    private val listeners = ArrayList<Pair<Runnable, Executor>>()
    private var done = false

    fun set(value: Void?) {
        val pending = synchronized(this) {
            if (done) return
            done = true
            ArrayList(listeners).also { listeners.clear() }
        }
        pending.forEach { (task, executor) -> executor.execute(task) }
    }

    fun addListener(task: Runnable, executor: Executor) {
        synchronized(this) {
            if (!done) {
                listeners.add(task to executor)
                return
            }
        }
        executor.execute(task)
    }
}
