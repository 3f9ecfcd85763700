package ru.calvovel.android.core.models

/**
 * The transport of the device's current network, as analytics report it; NONE when offline.
 */
enum class NetworkType {
    NONE,
    WIFI,
    CELLULAR,
    OTHER,
}
