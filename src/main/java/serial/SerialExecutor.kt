/*
 * Runs posted tasks one at a time, in posting order, on the backing executor. Each task is wrapped
 * so that finishing it starts the next queued one, and active records the task in flight. execute
 * simply forwards to post.
 */
package serial

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(private val backing: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    fun post(task: Runnable) {
        // next runs in finally, so a task that throws still lets the queue move on.
        tasks.add(Runnable {
            try {
                task.run()
            } finally {
                next()
            }
        })
        // A new task starts only when nothing is active; otherwise the running task's finally
        // picks it up.
        if (active == null) next()
    }

    @Synchronized
    private fun next() {
        val task = tasks.poll()
        active = task
        if (task != null) backing.execute(task)
    }

    override fun execute(command: Runnable) = post(command)
}
