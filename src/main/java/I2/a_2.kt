package I2

class a_2(@JvmField val v: String, @JvmField val w: String?, @JvmField val x: Any?) : Throwable(w)
