/*
 * Holds one URL pattern, the API version it maps to, and an optional feature-flag gate.
 */
package ru.calvovel.android.network.foundation.interceptors.version.filter

data class ApiLevelSupport(
    val urlPattern: String,
    val apiLevel: Int,
    val featureFlagEnabledFieldKey: String? = null,
    val flagTestSource: FlagTestSource = FlagTestSource.RemoteConfig
)
