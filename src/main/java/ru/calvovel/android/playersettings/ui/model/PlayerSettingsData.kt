/*
 * Values the settings sheet renders: seek steps, notification stop flag, reset availability.
 */
package ru.calvovel.android.playersettings.ui.model

data class PlayerSettingsData(
    val seekForwardValue: Int,
    val seekBackwardValue: Int,
    val isStopWithinNotification: Boolean,
    val isResetSettingsEnabled: Boolean,
)
