package S1

class i_2(private val out: (h_2) -> Unit) {
    val c = ArrayList<h_2>()
    var j = -9223372036854775807L

    fun a(entry: h_2) = out(entry)
}
