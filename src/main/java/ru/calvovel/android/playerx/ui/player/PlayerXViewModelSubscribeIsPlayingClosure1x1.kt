/*
 * Republishes the player's playing state from each state update into the view model's
 * playing-state flow.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.PlayerStateData

internal class PlayerXViewModelSubscribeIsPlayingClosure1x1(
    private val viewModel: PlayerXViewModel
) : FlowCollector<PlayerStateData?> {

    override suspend fun emit(value: PlayerStateData?) {
        // Null updates are skipped, so the last published state stays in place.
        if (value == null) return
        viewModel._playingStateFlow.emit(value.state)
    }

}
