/*
 * Playback states, each mapped to PlayPauseButtonViewState and back by the converters beside
 * PlayerLayoutData.
 */
package ru.calvovel.android.playerx.ui.player.compose.model

enum class PlayPauseState {
    PLAY,
    PAUSE,
    BUFFERING,
    STOPPED
}
