/*
 * Exposes download state for books and chapters. Flows carry live chapter progress, book state,
 * failures and other book events. Snapshot sets and queries cover a single book or chapter. The
 * book-level checks are plain calls, while the chapter lookups and the full book state query
 * suspend.
 */
package ru.calvovel.android.playerx.downloader.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.FailReasonDownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent

interface AudioDownloadStateRepository {
    val chapterDownloadState: Flow<ChapterDownloadState>
    val bookIdForDownloadFlow: Flow<Long>
    val bookDownloadState: Flow<BookDownloadState>
    val bookDownloadFailReason: Flow<FailReasonDownloadBook>
    /**
     * Carries OtherBookEvent values such as chapter relinks, retrieved chapter metadata and
     * removed fragments.
     */
    val otherBookEvents: Flow<OtherBookEvent>
    val partiallyDownloadedBooksIds: Set<Long>
    val completeDownloadBookIds: Set<Long>
    suspend fun clearCompleteDownloadBookIds()
    fun initDownloadBooks()
    fun isBookDownloaded(bookId: Long): Boolean
    fun isBookDownloadedPartially(bookId: Long): Boolean
    suspend fun isChapterDownloaded(chapterId: Long): Boolean
    fun isBookDownloading(bookId: Long): Boolean
    suspend fun shouldDownload(chapterId: Long): Boolean
    suspend fun getBookDownloadState(bookId: Long): BookDownloadState
    suspend fun getChapterDownloadState(chapterId: Long): ChapterDownloadState?
    fun getBookDownloadStateForDownloadingBook(bookId: Long): BookDownloadState.Downloading?
    fun putBookIdForDownload(bookId: Long)
    /**
     * Takes the failure reason as a plain String rather than a CancelReason, plus a flag for
     * waiting on requirements.
     */
    fun onBookDownloadFailed(
        bookId: Long,
        reason: String,
        isWaitingForRequirements: Boolean
    )
}
