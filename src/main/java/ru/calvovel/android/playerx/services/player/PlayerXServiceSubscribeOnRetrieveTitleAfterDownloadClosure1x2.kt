package ru.calvovel.android.playerx.services.player

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.mediaItems
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

/**
 * A collector for handling chapter metadata retrieval events.
 * This collector updates the media item with the retrieved chapter metadata,
 * such as the title, and then requests the current book for the player again.
 *
 * @property service The [PlayerXService] instance used to access the media library session and repositories.
 */
internal class PlayerXServiceSubscribeOnRetrieveTitleAfterDownloadClosure1x2(
    private val service: PlayerXService,
) : FlowCollector<OtherBookEvent.ChapterMetadataRetrieved> {

    /**
     * Handles the [OtherBookEvent.ChapterMetadataRetrieved] event emitted by the flow.
     * Updates the corresponding media item in the player with the retrieved metadata,
     * such as the chapter title, and triggers a re-fetch of the current book.
     *
     * @param value The [OtherBookEvent.ChapterMetadataRetrieved] event containing the retrieved chapter metadata.
     */
    override suspend fun emit(value: OtherBookEvent.ChapterMetadataRetrieved) {
        // When no session exists, the event is dropped entirely. The metadata is not applied, and
        // the book is not re-requested.
        val mediaLibrarySession = service.mediaLibrarySession ?: return
        val currentPlayer = mediaLibrarySession.player

        val mediaItems = currentPlayer.mediaItems
        // Player media ids are strings, so the numeric chapter id is converted before comparing.
        // If no loaded item has that id, the event is ignored.
        val itemToReplace = mediaItems.find { it.mediaId == value.chapterMetadata.chapterId.toString()} ?: return

        // Only the title changes. Every other metadata field is kept from the existing item.
        val updatedMetadata = itemToReplace.mediaMetadata.buildUpon()
            .setTitle(value.chapterMetadata.title)
            .build()
        // The chapter's own index decides which playlist slot is replaced. An item without chapter
        // data is left as is, and the book refresh is skipped.
        val currentMediaItemChapter = itemToReplace.chapter ?: return
        mediaLibrarySession.player.replaceMediaItem(
            currentMediaItemChapter.index,
            itemToReplace.buildUpon()
                .setMediaMetadata(updatedMetadata)
                .build()
        )

        // The repository call is moved to the IO dispatcher so it does not block the collector's
        // context. forceUpdate = true makes the book be fetched again and not taken from any
        // existing state.
        withContext(service.coroutineDispatcherProvider.io()) {
            service.bookPlayerXRepository.value.getCurrentBookForPlayer(refreshBook = true)
        }
    }
}
