/*
 * Stacks three PlayPauseButton instances in a Column, in BUFFERING, PLAY and PAUSE order, so all
 * three looks can be compared side by side. Each button is 80 dp square, has isCar set to false
 * and gets its own no-op click handler. lambda1458850628 holds the render call as a composable
 * value.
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

internal object ComposableSingletonsPlayerPlayPauseButtonKt {

    @Composable
    internal fun renderPlayPauseButtons() {
        Column {
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClicked = ::onBufferingClick,
                playerPauseState = remember { mutableStateOf(PlayPauseState.BUFFERING) },
                isCar = false
            )
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClicked = ::onPlayClick,
                playerPauseState = remember { mutableStateOf(PlayPauseState.PLAY) },
                isCar = false
            )
            PlayPauseButton(
                modifier = Modifier.size(80.dp),
                onPlayPauseClicked = ::onPauseClick,
                playerPauseState = remember { mutableStateOf(PlayPauseState.PAUSE) },
                isCar = false
            )
        }
    }

    /**
     * Each handler takes the state and click source the button passes in, ignores both and returns
     * Unit.
     */
    fun onPlayClick(state: PlayPauseState, tag: PlayerClickSource) = Unit
    fun onPauseClick(state: PlayPauseState, tag: PlayerClickSource) = Unit
    fun onBufferingClick(state: PlayPauseState, tag: PlayerClickSource) = Unit

    internal val lambda1458850628: @Composable () -> Unit = {
        renderPlayPauseButtons()
    }
}
