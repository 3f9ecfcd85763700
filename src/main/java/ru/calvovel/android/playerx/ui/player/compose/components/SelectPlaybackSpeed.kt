package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.runtime.MutableFloatState

/**
 * The speed-button click of [PlayerPlaybackSpeedPlaybackView]: reports the speed at once as a
 * button choice (true), then updates the displayed value.
 */
fun selectPlaybackSpeed(
    onSelectPlaybackSpeed: (Float, Boolean) -> Unit,
    currentSpeed: MutableFloatState,
    speed: Float,
) {
    onSelectPlaybackSpeed.invoke(speed, true)
    currentSpeed.floatValue = speed
}
