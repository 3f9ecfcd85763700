/*
 * Applies a per-book playback speed: each emitted book id is looked up through the view model, and
 * the stored speed becomes the player speed.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector

internal class BookSpeedCollector(
    private val viewModel: PlayerXViewModel
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        val bookId = value
        val speed = viewModel.getPlayerSpeedForArtUseCase(bookId).toFloat()

        viewModel.setPlaybackSpeedUseCase(speed)
    }

}
