package I2

abstract class u_2(@JvmField val a: Registrar)
