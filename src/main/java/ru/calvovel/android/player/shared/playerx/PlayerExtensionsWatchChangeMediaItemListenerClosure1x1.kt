/*
 * Forwards each media item transition into a producer channel, passing the new item, which may be
 * null, and ignoring the reason.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlayerExtensionsWatchChangeMediaItemListenerClosure1x1(
    private val producerScope: ProducerScope<MediaItem?>
) : Player.Listener {
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        producerScope.trySend(mediaItem)
    }
}
