/*
 * Wraps a book as a suspend function that, when invoked, starts LTBookDownloadManager's download
 * scenario for that book.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.database.Book

internal class LTBookDownloadManagerAutoDownloadBookClosure(
    private val book: Book
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The given scope is unused; only the book's hubId and isAnyAudio are passed on, with the
        // analytic type fixed at TEXT.
        LTBookDownloadManager.downloadBookScenario(book.hubId, book.isAnyAudio, bookType = AnalyticArtType.TEXT)
    }
}
