package S1

class b_2(val a: List<Any?>, val b: Long, val c: Long)
