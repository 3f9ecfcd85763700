/*
 * Deletes a book's downloaded content and picks the path by the kind of book it finds. The book
 * comes from the list-info lookup, or from the local lookup if that gives null. Audio books are
 * stopped in the player and then removed through the audio download control repository. Webtoons
 * and every other case launch a further closure on the additional material scope and return
 * without waiting for it.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason

internal class LTBookDownloadManagerDeleteBookFilesWithConditionClosure2(
    private val bookId: Long,
    private val conditionToCancel: (DownloadItem) -> Boolean,
    private val notify: Boolean,
    private val updateDownloadState: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bookInfoRepository = LTBookDownloadManager.miniBookRepository
        // If both lookups give null, neither type check passes, so the generic branch runs with a
        // null bookDomain.
        val bookDomain = bookInfoRepository.getListBookInfoById(bookId)
            ?: bookInfoRepository.localListBookItemBookById(bookId, true, null)

        if (bookDomain != null && bookDomain.isAnyAudio) {
            val stopAudiobookAndCleanPlayerUseCase = LTBookDownloadManager.stopAudiobookAndCleanPlayerUseCase
            // Called before removeBook, so playback of this book is stopped before its downloads
            // are removed.
            stopAudiobookAndCleanPlayerUseCase(bookId)

            val controlRepository = LTBookDownloadManager.audioDownloadControlRepository
            controlRepository.removeBook(
                bookId,
                if (notify) RemoveReason.MANUAL else RemoveReason.AUTO
            )
        } else if (bookDomain != null && bookDomain.isWebtoon) {
            LTBookDownloadManager.additionalMaterialScope.launch(
                block = LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x1(
                    bookId,
                    conditionToCancel,
                    updateDownloadState,
                    notify
                )
            )
        } else {
            // remove all book's files
            if (updateDownloadState) {
                // This runs before the deletion closure is launched, so the state changes even if
                // that job has not run yet.
                LTBookDownloadManager.markBookAsNotDownloaded(bookId)
            }
            LTBookDownloadManager.additionalMaterialScope.launch(
                block = LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x2(
                    bookDomain,
                    conditionToCancel,
                    updateDownloadState,
                    bookId,
                    notify
                )
            )
        }
    }
}
