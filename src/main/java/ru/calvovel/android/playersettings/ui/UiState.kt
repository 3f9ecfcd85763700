/*
 * Immutable screen state; defaults match the view model's fallback settings.
 */
package ru.calvovel.android.playersettings.ui

data class UiState(
    val seekForwardValue: Int = 30,
    val seekBackwardValue: Int = 15,
    val shouldStopWithinNotification: Boolean = false,
    val isResetSettingsEnabled: Boolean = false,
)
