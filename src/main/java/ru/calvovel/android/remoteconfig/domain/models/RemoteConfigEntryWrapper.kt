package ru.calvovel.android.remoteconfig.domain.models

/**
 * Descriptor class to wrap a single firebase remote config entry
 *
 * @property key entry key
 * @property value entry raw value
 */
data class RemoteConfigEntryWrapper(
    val key: String,
    val value: Any,
)
