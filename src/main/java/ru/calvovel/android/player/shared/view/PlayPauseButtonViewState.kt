/*
 * The playback states a play/pause button view can be set to.
 */
package ru.calvovel.android.player.shared.view

enum class PlayPauseButtonViewState {
    PLAY, PAUSE, BUFFERING, STOPPED
}
