package K2

import android.location.Location

interface g_2 {
    fun a(location: Location?)
    fun b(error: L2.b_2)
}
