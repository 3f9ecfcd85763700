/*
 * Builds a device identifier on the first call from a formatted timestamp and the provider's
 * device id joined by a space, then returns that cached string.
 */
package org.koin.generated.DefaultKy

class CachedDeviceId(
    private val deviceIdProvider: DeviceIdProvider2,
) : SessionStore {

    private var cachedDeviceId: String = ""

    fun getDeviceId(): String {
        if (cachedDeviceId.isEmpty()) {
            val formatted = formatIsoTimestamp()
            val deviceId = (deviceIdProvider as DeviceIdSource).deviceId()
            cachedDeviceId = "$formatted $deviceId"
        }
        return cachedDeviceId
    }

}
