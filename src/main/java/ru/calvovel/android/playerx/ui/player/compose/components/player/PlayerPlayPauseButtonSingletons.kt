/*
 * Stacks three 80 dp PlayPauseButtons in a Column, one each for BUFFERING, PLAY and PAUSE. All
 * three are disabled, and their click callbacks ignore their arguments, so the sample only shows
 * how each state is drawn.
 */
package ru.calvovel.android.playerx.ui.player.compose.components.player

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.player.shared.startplayingtracking.domain.models.PlayerClickSource
import ru.calvovel.android.playerx.ui.player.compose.model.PlayPauseState

internal object PlayerPlayPauseButtonSingletons {
    // Play/pause buttons stacked in a column: buffering, play and pause states
    internal val playPauseButtonsSample: @Composable () -> Unit = {
        Column {
            // Each remember call holds its own slot in the composition, so this buffering button
            // keeps a state and callback separate from the two below.
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClick = remember { { _: PlayPauseState, _: PlayerClickSource -> } },
                state = remember { mutableStateOf(PlayPauseState.BUFFERING) },
                enabled = false,
            )
            // The second button shows the PLAY state with the same size and disabled flag.
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClick = remember { { _: PlayPauseState, _: PlayerClickSource -> } },
                state = remember { mutableStateOf(PlayPauseState.PLAY) },
                enabled = false,
            )
            // The third button shows the PAUSE state, completing the three states.
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClick = remember { { _: PlayPauseState, _: PlayerClickSource -> } },
                state = remember { mutableStateOf(PlayPauseState.PAUSE) },
                enabled = false,
            )
        }
    }
}
