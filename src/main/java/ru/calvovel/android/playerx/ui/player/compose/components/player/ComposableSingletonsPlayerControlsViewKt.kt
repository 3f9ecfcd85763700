/*
 * Shows PlayerControlsView in one fixed setup: playing state, a previous-chapter button and no
 * next-chapter button. The play/pause state is held in a remembered MutableState. Each control
 * callback is a reference to a no-op function in this object, so presses do nothing.
 * lambda_234248551 wraps the render call as a composable value.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

internal object ComposableSingletonsPlayerControlsViewKt {

    @Composable
    internal fun renderControlsView() {
        PlayerControlsView(
            playerPauseState = remember { mutableStateOf(PlayPauseState.PLAY) },
            // No next-chapter button = the last chapter; a previous-chapter button = not the first.
            isLastChapter = true,
            isFirstChapter = false,
            backSeekSeconds = 22,
            forwardSeekSeconds = 45,
            onSeekForwardIncremental = ::onSeekForwardClick,
            onSeekNextChapter = ::onNextClick,
            onSeekPrevChapter = ::onPreviousClick,
            onSeekBackIncremental = ::onSeekBackClick,
            onPlayPauseClicked = ::onPlayPauseClick,
        )
    }

    fun onSeekForwardClick() = Unit
    fun onNextClick() = Unit
    fun onPreviousClick() = Unit
    fun onSeekBackClick() = Unit
    /**
     * The callback receives the current PlayPauseState and a PlayerClickSource, and both are
     * ignored here.
     */
    fun onPlayPauseClick(state: PlayPauseState, source: PlayerClickSource) = Unit

    internal val lambda_234248551: @Composable () -> Unit = {
        renderControlsView()
    }
}
