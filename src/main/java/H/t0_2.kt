package H

interface t0_2 {
    fun b(imageReader: u0_2)
}
