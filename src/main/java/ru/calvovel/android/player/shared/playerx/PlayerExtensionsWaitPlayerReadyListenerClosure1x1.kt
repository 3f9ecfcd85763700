/*
 * Forwards each playback-state change into a producer channel as a Boolean that is false only when
 * playback has ended.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlayerExtensionsWaitPlayerReadyListenerClosure1x1(
    private val producerScope: ProducerScope<Boolean>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        producerScope.trySend(playbackState != Player.STATE_ENDED)
    }
}
