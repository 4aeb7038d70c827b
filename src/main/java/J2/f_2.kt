package J2

class f_2(registrar: I2.Registrar) : I2.u_2(registrar)
