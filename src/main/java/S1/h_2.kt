package S1

class h_2(val a: Long, val b: E5.b_2)
