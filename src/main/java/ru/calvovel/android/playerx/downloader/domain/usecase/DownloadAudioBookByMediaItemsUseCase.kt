/*
 * Turns a list of player media items into one book download request. The book id and album title
 * come from the first item. The item at priorityIndex is moved to the front, podcast stubs and
 * items with no stored art file are dropped, and the rest become chapters. The repository gets the
 * book and analytics source only when at least one chapter remains.
 */
package ru.calvovel.android.playerx.downloader.domain.usecase

import android.net.Uri
import androidx.media3.common.MediaItem
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.extensions.swap
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.player.shared.playerx.chapter
import ru.calvovel.android.player.shared.playerx.podcastParentId
import ru.calvovel.android.player.shared.playerx.isPodcastStub
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

/**
 * Encapsulate logic for extracting chapters from MediaItems and passing them to [AudioDownloadControlRepository]
 */
class DownloadAudioBookByMediaItemsUseCase(
    private val audioDownloadControlRepository: AudioDownloadControlRepository,
    private val getArtFileFromLocalStorageUseCase: GetArtFileFromLocalStorageUseCase,
    private val logger: Logger,
) {
    /**
     * Items with a non-numeric media id and podcast items are kept without a lookup. Any other
     * item is kept only when its art file is found in local storage.
     */
    private suspend fun isActualArtFile(mediaItem: MediaItem): Boolean {
        val mediaId = mediaItem.mediaId.toLongOrNull() ?: return true

        // CHECK: Podcast
        if (mediaItem.podcastParentId != null) return true

        // CHECK: Art file
        val artFile = getArtFileFromLocalStorageUseCase(mediaId)
        if (artFile == null) {
            logger.i(tag = "player_x", "Skip download of $mediaId: no such art file in cache, id is outdated")
        }

        return artFile != null
    }

    /**
     * @param list is used to extract chapters
     * @param priorityIndex is index of chapter to be downloaded first
     * @param sourceInternal is used for analytics
     */
    suspend operator fun invoke(
        list: List<MediaItem>,
        priorityIndex: Int = 0,
        sourceInternal: SourceInternal = SourceInternal.Unknown,
    ) {
        if (list.isEmpty()) return

        // The book id is read from the first item only and is applied to every chapter. With no id
        // the call does nothing.
        val bookId = list.firstOrNull()?.bookId ?: return
        val bookTitle = list.firstOrNull()?.mediaMetadata?.albumTitle?.toString() ?: ""

        // Index 0 is already first, so the list is left as is. For example, priorityIndex 2 with
        // items A, B, C exchanges A and C.
        val orderedList = if (priorityIndex != 0) {
            list.swap(0, priorityIndex)
        } else {
            list
        }

        // Stubs are removed before the art-file lookups, so no lookup runs for them. Items whose
        // id is not a number are dropped. A missing uri becomes Uri.EMPTY, and a missing chapter
        // counts as not a fragment.
        val chapters = orderedList
            .filterNot { it.isPodcastStub }
            .filter { isActualArtFile(it) }
            .mapNotNull { mediaItem ->
            DownloadChapter(
                chapterId = mediaItem.mediaId.toLongOrNull() ?: return@mapNotNull null,
                title = mediaItem.mediaMetadata.title?.toString() ?: "",
                url = mediaItem.localConfiguration?.uri ?: Uri.EMPTY,
                isFragment = mediaItem.chapter?.isTrial ?: false
            )
        }
        // If every item was filtered out, no download request is sent.
        if (chapters.isNotEmpty()) {
            audioDownloadControlRepository.download(
                DownloadBook(
                    bookId = bookId,
                    chapterList = chapters,
                    title = bookTitle
                ), sourceInternal
            )
        }
    }
}
