/*
 * Forwards a chapter-metadata event downstream only if its book id matches the book id of the
 * media item now in the service's session player; all other events are silently dropped.
 */
package ru.calvovel.android.playerx.services.player

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

internal class ChapterMetadataFilterCollector(
    private val downstream: FlowCollector<OtherBookEvent.ChapterMetadataRetrieved>,
    private val service: PlayerXService
) : FlowCollector<OtherBookEvent.ChapterMetadataRetrieved> {
    override suspend fun emit(value: OtherBookEvent.ChapterMetadataRetrieved) {
        // If there is no session, player or current item, there is nothing to match against, so
        // the event is discarded.
        val currentPlayingMediaItem = service.mediaLibrarySession?.player?.currentMediaItem
            ?: return
        val bookId = value.chapterMetadata.bookId
        val currentMediaItemBookId = currentPlayingMediaItem.bookId
        if (currentMediaItemBookId != null && bookId == currentMediaItemBookId) {
            downstream.emit(value)
        }
    }
}
