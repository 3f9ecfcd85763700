/*
 * Brings a player's playlist in line with a new list of media items while changing as little as
 * possible. A playlist from a different book is replaced and the position is reset. A list that
 * extends the current one has only its tail appended, and a list of equal length has only its
 * changed items replaced. An empty player, or any other mismatch, gets the whole list while
 * keeping the position.
 */
package ru.calvovel.android.playerx.services.player

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import ru.calvovel.android.player.shared.domain.models.LitresAudioUri

internal fun Player.applyMediaItems(mediaItems: List<MediaItem>) {
    val playerMediaItems = (0 until mediaItemCount).map(::getMediaItemAt)
    when {
        playerMediaItems.isEmpty() -> setMediaItems(mediaItems, false)
        // When neither list has an item with a parsable book URI, both ids are null, compare
        // equal, and the lists count as the same book.
        audioBookId(playerMediaItems) != audioBookId(mediaItems) -> setMediaItems(mediaItems, true)
        isAppendedTo(playerMediaItems, mediaItems) -> addMediaItems(
            playerMediaItems.size,
            mediaItems.subList(playerMediaItems.size, mediaItems.size),
        )

        playerMediaItems.size == mediaItems.size -> replaceChangedMediaItems(playerMediaItems, mediaItems)
        else -> setMediaItems(mediaItems, false)
    }
}

private fun audioBookId(items: List<MediaItem>): Long? =
    items.firstNotNullOfOrNull { item ->
        item.localConfiguration?.uri?.let(LitresAudioUri::from)?.bookId
    }

private fun isAppendedTo(playerMediaItems: List<MediaItem>, mediaItems: List<MediaItem>): Boolean =
    mediaItems.size > playerMediaItems.size &&
        playerMediaItems.indices.all { index ->
            playerMediaItems[index].isSameContentAs(mediaItems[index])
        }

/**
 * Changes to metadata other than the title, or to configuration fields other than the URI and
 * cache key, do not count as different content.
 */
internal fun MediaItem.isSameContentAs(other: MediaItem): Boolean =
    localConfiguration?.uri == other.localConfiguration?.uri &&
        localConfiguration?.customCacheKey == other.localConfiguration?.customCacheKey &&
        mediaMetadata.title == other.mediaMetadata.title

private fun Player.replaceChangedMediaItems(playerMediaItems: List<MediaItem>, mediaItems: List<MediaItem>) {
    mediaItems.forEachIndexed { index, item ->
        if (!playerMediaItems[index].isSameContentAs(item)) replaceMediaItem(index, item)
    }
}
