package I2

class j(@JvmField val w: Long)
