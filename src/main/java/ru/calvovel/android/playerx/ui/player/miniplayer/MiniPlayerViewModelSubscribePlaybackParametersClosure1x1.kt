/*
 * Copies the speed from each playback parameters update into the view model's speed flow; pitch
 * and other fields are not read.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import androidx.media3.common.PlaybackParameters
import kotlinx.coroutines.flow.FlowCollector

internal class MiniPlayerViewModelSubscribePlaybackParametersClosure1x1(
    private val viewModel: MiniPlayerViewModel,
): FlowCollector<PlaybackParameters> {
    override suspend fun emit(parameters: PlaybackParameters) = with(viewModel){
        _playbackSpeedFlow.value = parameters.speed
    }
}
