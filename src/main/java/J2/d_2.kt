package J2

import I2.Registrar

class d_2(private val registrar: Registrar) {
    fun a() = registrar
}
