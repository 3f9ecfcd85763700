/*
 * Collects show-mini-player events and calls the view model's showMiniPlayer with true for each
 * one; the Unit payload carries no data.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import kotlinx.coroutines.flow.FlowCollector

internal class MiniPlayerViewModelSubscribeShowMiniplayerEventClosure1x1(
    private val viewModel: MiniPlayerViewModel,
): FlowCollector<Unit> {
    override suspend fun emit(unit: Unit) = with(viewModel){
        showMiniPlayer(true)
    }
}
