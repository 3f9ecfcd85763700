/*
 * Runs as a suspending coroutine block that shows the book-loading error snackbar for one stored
 * book id.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.R

internal class LTBookDownloadManagerSetPasswordOnPdfClosure3x1(
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused; the message text is read from the manager's shared
        // context each time the block runs.
        val message = LTBookDownloadManager.context.getString(R.string.reader_error_book_loading)
        LTBookDownloadManager.snackbarDependencyProvider.showReaderParseErrorSnackbar(message, bookId)
    }
}
