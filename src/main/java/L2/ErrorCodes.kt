/*
 * Location error codes, each carrying a fixed human-readable message that toDescription returns.
 */
package L2

enum class ErrorCodes(private val description: String) {
    locationServicesDisabled("Location services are disabled on this device."),
    errorWhileAcquiringPosition("An error occurred while the position was being acquired.");

    fun toDescription() = description
}
