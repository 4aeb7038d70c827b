/*
 * Runnable that runs its target cast to ScheduledJob, throwing ClassCastException for any other
 * type.
 */
package tasks

import work.ScheduledJob

class TaskRunnable(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Any?) : Runnable {
    override fun run() = (target as ScheduledJob).run()
}
