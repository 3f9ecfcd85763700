/*
 * Collects player state updates and hides the mini player by setting its state flow to null when
 * playback is stopped or no state is known.
 */
package ru.calvovel.android.playerx.ui.player.miniplayer

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

internal class MiniPlayerViewModelSubscribeIsPlayingClosure1x1(
    private val viewModel: MiniPlayerViewModel,
): FlowCollector<PlayerStateData?> {

    override suspend fun emit(data: PlayerStateData?) = with(viewModel){
        // A null data object and a null state both reach the null branch; any other state leaves
        // the flow unchanged.
        when (data?.state) {
            null, PlayPauseButtonViewState.STOPPED -> {
                _miniPlayerStateFlow.value = null
            }
            else -> Unit
        }
    }
}
