/*
 * Converts each emitted player state with toUIModel and stores the result as playingState in the
 * view model's current state.
 */
package ru.calvovel.android.playerx.ui.player.compose.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.playerx.ui.player.compose.model.toUIModel

class PlayPauseStateCollector(private val viewModel: PlayerViewModel) : FlowCollector<PlayerStateData?> {
    override suspend fun emit(value: PlayerStateData?) {
        // A null emission is ignored, so the last known playingState stays in place.
        value?.let {
            val newState = viewModel.currentStateValue.copy(
                playingState = value.state.toUIModel()
            )
            viewModel.setState(newState)
        }
    }
}
