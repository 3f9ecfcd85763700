/*
 * A flow collector that copies each emitted playback parameters value, null included, into the
 * player view model's state, replacing whatever parameters were stored before.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import androidx.media3.common.PlaybackParameters
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribePlaybackParametersCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<PlaybackParameters?> {

    override suspend fun emit(playerParameters: PlaybackParameters?) {
        viewModel.setState(
            viewModel.currentStateValue.copy(
                playerPlaybackParameters = playerParameters
            )
        )
    }
}
