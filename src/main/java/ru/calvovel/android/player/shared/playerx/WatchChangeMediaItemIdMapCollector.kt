/*
 * Maps each MediaItem flowing through it to a ContentPosition built from the item, its chapter and
 * the player's current position and duration, then emits the result downstream. The incoming value
 * must be a MediaItem whose mediaId parses as a Long; otherwise the cast or toLong throws.
 */
package ru.calvovel.android.player.shared.playerx

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.domain.models.ContentPosition
import ru.calvovel.android.player.shared.domain.models.PlayerChapter

class WatchChangeMediaItemIdMapCollector<T>(
    private val collector: FlowCollector<ContentPosition>,
    private val player: Player
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val currentMediaItem = value as MediaItem
        val currentChapter: PlayerChapter? = currentMediaItem.chapter

        // A duration of zero or less, such as media3's negative unset value, falls back to the
        // chapter's duration, then to 0.
        val duration = player.contentDuration.takeIf { it > 0 }
            ?: currentChapter?.durationInMillis
            ?: 0L
        collector.emit(
            ContentPosition(
                index = currentChapter?.index ?: 0,
                id = currentMediaItem.mediaId.toLong(),
                positionInMillis = player.currentPosition,
                durationInMillis = duration,
                bookId = currentMediaItem.bookId ?: 0L,
                podcastParentId = currentMediaItem.podcastParentId,
                chapterId = currentChapter?.chapterId,
                episodeNumber = currentChapter?.episodeNumber,
            )
        )
    }
}
