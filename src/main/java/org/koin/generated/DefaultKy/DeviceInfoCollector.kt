/*
 * Fills a DeviceInfoEvent with battery level, coordinates, network type, IP address and operator
 * name. Each value comes from its provider inside a separate runCatching, so one failing source
 * leaves only its own fields unset.
 */
package org.koin.generated.DefaultKy

import android.content.Context

/**
 * Аргументы (контекст, провайдеры) задаются при создании,
 * чтобы collect(event) мог их использовать.
 */
internal class DeviceInfoCollector(
    private val appContext: Context,
    private val batteryLevelProvider: BatteryLevelProvider,
    private val locationProvider: LocationProvider,
    private val networkProvider: NetworkAddressProvider,
) : DeviceInfoProvider {
    override fun collect(event: DeviceInfoEvent) {
        runCatching {
            // An empty string is dropped and leaves the event's field as it was, while a
            // whitespace-only value still passes.
            batteryLevelProvider.getBatteryLevel()
                .takeIf { it.isNotEmpty() }
                ?.let { event.setBatteryLevel(it) }
        }
        runCatching {
            // A null last location sets neither coordinate. When a location exists, both
            // coordinates are written with Double.toString.
            locationProvider.getLastLocation(appContext)?.let { location ->
                event.setLatitude(location.latitude.toString())
                event.setLongitude(location.longitude.toString())
                error("Location: $location")
            }
        }
        runCatching {
            networkProvider.getNetworkType()
                .takeIf { it.isNotEmpty() }
                ?.let { event.setNetworkType(it) }
        }
        runCatching {
            networkProvider.getIpAddress()
                .takeIf { it.isNotEmpty() }
                ?.let { event.setIpAddress(it) }
        }
        runCatching {
            networkProvider.getOperatorName()
                .takeIf { it.isNotEmpty() }
                ?.let(event::setOperatorName)
        }
    }
}
