package ru.calvovel.android.network.foundation.utils

/** The kind of device, sent to the API in the Device-Type header as [headerValue]. */
enum class DeviceType(val headerValue: String) {
    PHONE("phone"),
    TABLET("tablet"),
    EINK("eink"),
}
