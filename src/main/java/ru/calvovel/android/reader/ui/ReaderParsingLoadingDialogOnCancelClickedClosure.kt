/*
 * A suspending action that removes a book's stored files and then its fragment files, keyed by the
 * captured book id.
 */
package ru.calvovel.android.reader.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.downloader.book.LTBookDownloadManager

internal class ReaderParsingLoadingDialogOnCancelClickedClosure(
    private val constBookId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine scope argument is unused; both deletions run one after the other in the
        // caller's coroutine.
        LTBookDownloadManager.deleteBookFiles(constBookId, true)
        LTBookDownloadManager.deleteBookFragmentFilesSuspend(constBookId)
    }
}
