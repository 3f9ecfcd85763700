package ru.calvovel.android.providers.device

/**
 * Holds device and app details; only deviceId may be null.
 */
data class UserDeviceInfo(
    val deviceId: String?,
    val appVersion: String,
    val platform: String,
    val deviceModel: String,
    val osVersion: String
)
