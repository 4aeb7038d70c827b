package H

interface M_2 {
    fun release(): x4.d_2
}
