package ru.calvovel.android.playerx.ui.player.compose.model

import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

/**
 * An exhaustive when without else, so a new constant on either side fails compilation.
 */
fun PlayPauseState.toPresentationModel(): PlayPauseButtonViewState {
    return when (this) {
        PlayPauseState.PLAY -> PlayPauseButtonViewState.PLAY
        PlayPauseState.PAUSE -> PlayPauseButtonViewState.PAUSE
        PlayPauseState.BUFFERING -> PlayPauseButtonViewState.BUFFERING
        PlayPauseState.STOPPED -> PlayPauseButtonViewState.STOPPED
    }
}
/**
 * Inverse of toPresentationModel; a round trip returns the same constant.
 */
fun PlayPauseButtonViewState.toUIModel(): PlayPauseState {
    return when (this) {
        PlayPauseButtonViewState.PLAY -> PlayPauseState.PLAY
        PlayPauseButtonViewState.PAUSE -> PlayPauseState.PAUSE
        PlayPauseButtonViewState.BUFFERING -> PlayPauseState.BUFFERING
        PlayPauseButtonViewState.STOPPED -> PlayPauseState.STOPPED
    }
}
