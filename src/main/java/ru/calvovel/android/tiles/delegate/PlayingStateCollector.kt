/*
 * Forwards every player state value from a flow to the holder as a playback change audio player
 * event; null is passed through rather than skipped.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.domain.models.PlayerStateData

class PlayingStateCollector(
    private val impl: GlobalListenersHolderImpl
) : FlowCollector<PlayerStateData?> {

    override suspend fun emit(value: PlayerStateData?) {
        impl.sendAudioPlayerEvent(
            AudioPlayerEvent.OnPlayBackChange(
                playerStateData = value
            )
        )
    }
}
