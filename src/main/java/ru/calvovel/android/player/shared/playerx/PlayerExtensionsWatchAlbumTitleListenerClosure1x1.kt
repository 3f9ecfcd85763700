/*
 * Forwards each media metadata change into a producer channel as the album title text, or null
 * when the metadata has no album title.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import kotlinx.coroutines.channels.ProducerScope

class PlayerExtensionsWatchAlbumTitleListenerClosure1x1(
    private val producerScope: ProducerScope<String?>
) : Player.Listener {
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        producerScope.trySend(mediaMetadata.albumTitle?.toString())
    }
}
