/*
 * Forwards each media metadata change into a producer channel as the title text, or null when the
 * metadata has no title.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlayerExtensionsWatchMetadataTitleListenerClosure1x1(
    private val producerScope: ProducerScope<String?>
) : Player.Listener {
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        producerScope.trySend(mediaMetadata.title?.toString())
    }
}
