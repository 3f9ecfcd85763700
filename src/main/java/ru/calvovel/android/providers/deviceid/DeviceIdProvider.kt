package ru.calvovel.android.providers.deviceid

/**
 * Provides unique ID of device
 */
interface DeviceIdProvider {
    /**
     * Returns the platform ANDROID_ID, which the platform may vary per app signing key and user.
     */
    fun provide(): String
}
