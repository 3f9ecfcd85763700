/*
 * Coroutine body that logs a support message and starts downloading one book with the given
 * analytics source, passing both false flags as they stand.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal

internal class LTBookDownloadManagerDownloadBookClosure(
    private val bookId: Long,
    private val sourceInternal: SourceInternal,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.logger.d("logs4support::", "Download book $bookId")
        LTBookDownloadManager.downloadBook(bookId, false, sourceInternal, false)
    }
}
