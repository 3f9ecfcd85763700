/*
 * Mirrors player state into the activity's playing flag, treating both PLAY and BUFFERING as
 * playing.
 */
package ru.calvovel.android.ui.activities

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.PlayerStateData
import ru.calvovel.android.player.shared.view.PlayPauseButtonViewState

class PlayerStateCollector(
    private val activity: MainActivity
) : FlowCollector<PlayerStateData?> {
    /**
     * A null state counts as not playing, and any state other than PLAY or BUFFERING also sets the
     * flag to false.
     */
    override suspend fun emit(value: PlayerStateData?) {
        if (value == null) {
            activity.playing = false
        } else {
            activity.playing = value.state == PlayPauseButtonViewState.PLAY || value.state == PlayPauseButtonViewState.BUFFERING
        }
    }
}
