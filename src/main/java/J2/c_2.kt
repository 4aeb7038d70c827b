package J2

class c_2(@JvmField val api: d_2)
