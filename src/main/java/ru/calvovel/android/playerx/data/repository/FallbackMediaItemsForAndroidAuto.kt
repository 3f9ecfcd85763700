/*
 * Builds a placeholder error item for Android Auto and stops the player after that item finishes.
 * The error item has a playable short sound titled with the localized error string.
 * watchPlayerErrorAuto must be attached to the player so that the placeholder gets cleared once it
 * has played.
 */
package ru.calvovel.android.playerx.data.repository

import android.content.Context

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player

import ru.calvovel.android.strings.R

class FallbackMediaItemsForAndroidAuto(private val context: Context) {

    /**
     * Returns null unless the caller is Android Auto, so other clients get no placeholder.
     */
    private fun getMediaItemErrorAuto(isAndroidAuto: Boolean): MediaItem? {
        if (isAndroidAuto) {
            return MediaItem.Builder()
                .setMediaId(ERROR_MEDIA_ITEM_ID)
                .setUri("asset:///sounds/Sound-9.wav")
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(context.getString(R.string.error))
                        .setIsBrowsable(false)
                        .setIsPlayable(true)
                        .build()
                )
                .build()
        }
        return null
    }

    /**
     * Wraps the optional item so callers always get a list, which is empty outside Android Auto.
     */
    fun getMediaItemListErrorAuto(isAndroidAuto: Boolean): List<MediaItem> {
        return getMediaItemErrorAuto(isAndroidAuto)?.let {
            listOf(it)
        } ?: listOf()
    }

    /**
     * The listener is added on every call, so calling this twice on one player registers two
     * listeners.
     */
    fun watchPlayerErrorAuto(player: Player) {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // The count check avoids reading an index from an empty playlist when playback
                // ends.
                if (playbackState == Player.STATE_ENDED && player.mediaItemCount > 0) {
                    val mediaItem = player.getMediaItemAt(player.currentMediaItemIndex)
                    if (mediaItem.mediaId == ERROR_MEDIA_ITEM_ID) {
                        player.clearMediaItems()
                        player.stop()
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Used as a marker, so real media IDs must not equal this value.
         */
        const val ERROR_MEDIA_ITEM_ID: String = "-2"
    }

}
