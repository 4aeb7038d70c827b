/*
 * Callbacks for a load task completing, failing or being cancelled. On failure the listener gets
 * the error count and returns whether to retry.
 */
package loading

import java.io.IOException
import retry.RetryDecision

interface LoadListener {
    fun onLoadCompleted(task: LoadTask, elapsedMs: Long, durationMs: Long)

    fun onLoadError(task: LoadTask, elapsedMs: Long, durationMs: Long, error: IOException, errorCount: Int): RetryDecision

    fun onLoadCanceled(task: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean)
}
