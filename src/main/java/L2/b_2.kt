package L2

enum class b_2(private val d: String) {
    locationServicesDisabled("Location services are disabled on this device."),
    errorWhileAcquiringPosition("An error occurred while the position was being acquired.");

    fun a() = d
}
