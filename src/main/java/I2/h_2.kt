package I2

class h_2(@JvmField val w: Any?)
