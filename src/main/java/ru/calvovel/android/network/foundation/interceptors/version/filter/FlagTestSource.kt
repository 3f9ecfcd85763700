package ru.calvovel.android.network.foundation.interceptors.version.filter

/** Where the flag that switches an API version on is read from. */
enum class FlagTestSource {
    Variqube,
    RemoteConfig,
}
