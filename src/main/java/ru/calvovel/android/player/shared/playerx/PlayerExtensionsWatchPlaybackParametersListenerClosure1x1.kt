/*
 * Forwards each change of playback parameters, such as speed and pitch, into a producer channel
 * unchanged, so collectors see the player's current parameters.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlayerExtensionsWatchPlaybackParametersListenerClosure1x1(
    private val producerScope: ProducerScope<PlaybackParameters>
) : Player.Listener {
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        producerScope.trySend(playbackParameters)
    }
}
