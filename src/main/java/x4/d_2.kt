package x4

import java.util.concurrent.Executor

interface d_2 {
    fun b(listener: Runnable, executor: Executor)
}
