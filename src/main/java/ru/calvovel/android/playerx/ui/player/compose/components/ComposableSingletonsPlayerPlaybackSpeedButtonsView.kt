package ru.calvovel.android.playerx.ui.player.compose.components

import androidx.compose.runtime.Composable

/**
 * The lambda is created once and shared, so recompositions reuse the same instance.
 */
internal object ComposableSingletonsPlayerPlaybackSpeedButtonsView {

    // Sample speed button at normal speed that ignores speed changes.
    internal val playbackSpeedButtonsLambda: @Composable () -> Unit = {
        SpeedButton(speed = 1f, onSelectPlaybackSpeed = { }, selected = false)
    }
}
