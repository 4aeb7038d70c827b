/*
 * Pairs an executor with work. run executes the work on the calling thread and does not use the
 * executor.
 */
package work

import java.util.concurrent.Executor

class ScheduledJob(@JvmField val executor: Executor, private val work: Runnable) {
    fun run() = work.run()
}
