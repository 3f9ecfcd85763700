/*
 * Passes every collected PlaybackParameters value unchanged to the view model's flow; since emit
 * is awaited, the next value is only taken once that call returns.
 */
package ru.calvovel.android.playerx.ui.player

import androidx.media3.common.PlaybackParameters

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects playback parameters and emits them to the [PlayerXViewModel._playerPlaybackParametersFlow].
 */
internal class PlayerXViewModelSubscribePlaybackParametersClosure1x1(private val viewModel: PlayerXViewModel) :
    FlowCollector<PlaybackParameters> {
    override suspend fun emit(parameters: PlaybackParameters) {
        viewModel._playerPlaybackParametersFlow.emit(parameters)
    }
}
