/*
 * Immutable record of screen size, operating system, device, address, orientation, network and
 * language details, with no parsing logic of its own.
 */
package feedback.shared.sdk.api.network.entities

internal data class DeviceInfo(
        val width: Int,
        val height: Int,
        val os: String,
        val device: String,
        val deviceVendor: String,
        val deviceModel: String,
        val ip: String,
        val orientation: String,
        val network: String,
        val language: String
)
