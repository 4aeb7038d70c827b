/*
 * Supplies a direct executor that runs each task on the calling thread, and one shared cached
 * thread pool for blocking I/O work.
 */
package h4

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object CameraXExecutors {
    private val io = Executors.newCachedThreadPool()

    fun directExecutor() = Executor { it.run() }

    fun ioExecutor(): Executor = io
}
