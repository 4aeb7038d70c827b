package M5

class c_2(@JvmField val w: A0.i_2)
