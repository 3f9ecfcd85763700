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
            playPauseState = remember { mutableStateOf(PlayPauseState.PLAY) },
            shouldShowNextChapterButton = false,
            shouldShowPreviousChapterButton = true,
            rewindSeconds = 22,
            forwardSeconds = 45,
            onSeekForwardClick = ::onSeekForwardClick,
            onNextChapterClick = ::onNextClick,
            onPreviousChapterClick = ::onPreviousClick,
            onRewardsClick = ::onSeekBackClick,
            onPlayPauseClick = ::onPlayPauseClick,
        )
    }

    fun onSeekForwardClick() = Unit
    fun onNextClick() = Unit
    fun onPreviousClick() = Unit
    fun onSeekBackClick() = Unit
    /**
     * The signature must match what PlayerControlsView expects for play/pause, even though it
     * ignores both arguments.
     */
    fun onPlayPauseClick(state: PlayPauseState, source: PlayerClickSource) = Unit

    internal val lambda_234248551: @Composable () -> Unit = {
        renderControlsView()
    }
}
