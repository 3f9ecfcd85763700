/*
 * Passes each emitted Long to getPlayerSpeedForArtUseCase and hands the resulting speed to
 * setPlaybackSpeedUseCase, without touching the view state.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class PlaybackSpeedCollector(private val viewModel: PlayerViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val playbackSpeed = viewModel.getPlayerSpeedForArtUseCase(value)
        viewModel.setPlaybackSpeedUseCase(playbackSpeed)
    }
}
