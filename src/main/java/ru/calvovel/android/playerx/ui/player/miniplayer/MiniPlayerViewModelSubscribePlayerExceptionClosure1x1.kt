/*
 * Hides the mini player whenever a player error arrives by setting its state flow to null.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.playerx.PlayerErrorWrapper

internal class MiniPlayerViewModelSubscribePlayerExceptionClosure1x1(
    private val viewModel: MiniPlayerViewModel,
): FlowCollector<PlayerErrorWrapper> {

    override suspend fun emit(wrapper: PlayerErrorWrapper) = with(viewModel){
        // The wrapper's contents are never read, so every error has the same effect.
        _miniPlayerStateFlow.value = null
    }

}
