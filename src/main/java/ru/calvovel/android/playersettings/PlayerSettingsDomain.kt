/*
 * Serializable player settings: forward and backward seek values, a notification stop flag and a
 * settings-visited flag.
 */
package ru.calvovel.android.playersettings

import kotlinx.serialization.Serializable

@Serializable
data class PlayerSettingsDomain(
    val seekForwardValue: Int,
    val seekBackwardValue: Int,
    val isStopWithinNotification: Boolean,
    val isSettingsVisited: Boolean
)
