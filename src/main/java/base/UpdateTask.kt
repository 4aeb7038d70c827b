/*
 * Runs its wrapped Runnable on the calling thread when runUpdate is invoked.
 */
package base

class UpdateTask(private val update: Runnable) {
    fun runUpdate() = update.run()
}
