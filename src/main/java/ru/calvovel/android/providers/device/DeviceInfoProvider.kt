/*
 * Declares calls for a snapshot of device information and a display app name.
 */
package ru.calvovel.android.providers.device

interface DeviceInfoProvider {
    fun getDeviceInfo(): UserDeviceInfo

    fun getAppName(): String
}
