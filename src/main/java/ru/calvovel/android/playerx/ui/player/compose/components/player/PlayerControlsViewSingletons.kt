/*
 * Renders PlayerControlsView in the PLAY state with every callback a remembered no-op. Both
 * chapter-boundary flags are false, so the sample sits neither on the first chapter nor on the
 * last. The back and forward seek amounts differ, 22 and 45 seconds, so the two values can be told
 * apart on screen.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

/**
 * The play/pause callback receives the clicked state and a PlayerClickSource and ignores both. The
 * state sits in a remembered MutableState that the view reads.
 */
internal object PlayerControlsViewSingletons {
    // Player controls in the playing state with no-op callbacks
    internal val controlsViewSample: @Composable () -> Unit = {
        val state = remember { mutableStateOf(PlayPauseState.PLAY) }

        val onNextClick = remember { {} }

        val onPreviousClick = remember { {} }

        val onRewindClick = remember { {} }

        val onForwardClick = remember { {} }

        val onPlayPauseClick = remember { { _: PlayPauseState, _: PlayerClickSource -> } }
        PlayerControlsView(
            onSeekForwardIncremental = onForwardClick,
            onSeekBackIncremental = onRewindClick,
            onSeekNextChapter = onNextClick,
            onSeekPrevChapter = onPreviousClick,
            onPlayPauseClicked = onPlayPauseClick,
            playerPauseState = state,
            isFirstChapter = false,
            isLastChapter = false,
            backSeekSeconds = 22,
            forwardSeekSeconds = 45,
        )
    }
}
