package k4

class f_2(@JvmField val v: Boolean, @JvmField val w: Boolean)

class e_2(@JvmField val w: f_2?)

class d_2(@JvmField val a: e_2)
