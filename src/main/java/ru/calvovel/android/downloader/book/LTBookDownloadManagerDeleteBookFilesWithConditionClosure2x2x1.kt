/*
 * Finishes one book's deletion. Deletion is reported only when both updateDownloadState and
 * success hold. A non-null webtoon chapter also loses its downloaded record. The dependency
 * provider is told about the deletion in every case, even when success is false.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class LTBookDownloadManagerDeleteBookFilesWithConditionClosure2x2x1(
    private val updateDownloadState: Boolean,
    private val success: Boolean,
    private val bookId: Long,
    private val notify: Boolean,
    private val book: MiniBookDomain?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (updateDownloadState && success){
            LTBookDownloadManager.notifyBookDeleted(bookId, notify)
        }
        // A null book skips only the chapter cleanup; the later steps still run.
        book?.let { updatedBook ->
            if (updatedBook.isWebtoonChapter) {
                LTBookDownloadManager.removeDownloadedWebtoonChapterUseCase.invoke(bookId)
            }
        }
        LTBookDownloadManager.downloadDependencyProvider.updateDeletedBook(bookId)
    }
}
