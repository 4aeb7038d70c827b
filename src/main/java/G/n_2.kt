package G

class n_2(@JvmField val a: Int, @JvmField val h: o_2)
