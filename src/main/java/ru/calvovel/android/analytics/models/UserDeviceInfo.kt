/*
 * Describes the app build and the device that analytics are reported from. Only deviceId may be
 * null.
 */
package ru.calvovel.android.analytics.models

data class UserDeviceInfo(
    val deviceId: String?,
    val appVersion: String,
    val platform: String,
    val deviceModel: String,
    val osVersion: String,
)
