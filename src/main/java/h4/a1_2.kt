package h4

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object a1_2 {
    private val io = Executors.newCachedThreadPool()

    fun a() = Executor { it.run() }

    fun d(): Executor = io
}
