package support

import q4.h_2

object TaskFactory {
    fun completed(r: Any?) = h_2(r)
}
