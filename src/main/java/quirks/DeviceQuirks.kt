package quirks

class DeviceQuirks(private val quirks: List<Any>) {
    fun <T> get(type: Class<T>): T? = quirks.firstOrNull(type::isInstance)?.let(type::cast)

    companion object {
        @JvmStatic var instance = DeviceQuirks(emptyList())
    }
}
