/*
 * Carries the settings screen's actions as lambdas. The seek times change only through separate
 * increase and decrease events, never through a passed value.
 */
package ru.calvovel.android.playersettings.ui

data class PlayerSettingsCallbacks(
    val onIsStopWithinNotificationChanged: (Boolean) -> Unit,
    val onResetSettingsClicked: () -> Unit,
    val onSeekForwardDecreased: () -> Unit,
    val onSeekForwardIncreased: () -> Unit,
    val onSeekBackwardDecreased: () -> Unit,
    val onSeekBackwardIncreased: () -> Unit,
    val onCloseClicked: () -> Unit,
)
