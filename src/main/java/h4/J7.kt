package h4

import q4.h_2

object J7 {
    fun e(r: Any?) = h_2(r)
}
