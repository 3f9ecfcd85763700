/*
 * Handles a completed purchase. It loads the book from cache or network and deletes any copy
 * already downloaded, along with its fragment files. It then starts an automatic download, unless
 * the book is a podcast of any kind.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class LTBookDownloadManagerOnPurchaseCompleteClosure(private val itemId: Long) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If no book comes back, the closure returns without deleting or downloading anything.
        val book = LTBookDownloadManager.getBookUseCase(
            itemId,
            RequestDataStrategy.CACHE_OR_NETWORK
        ) ?: return
        // From here on, the book is identified by its hubId rather than by the itemId that was
        // passed in.
        val bookId = book.hubId

        if (LTBookDownloadManager.isBookDownloaded(bookId)) {
            LTBookDownloadManager.logger.i(
                "logs4support::",
                "Book was purchased remove old version of downloaded book."
            )
            LTBookDownloadManager.logger.i("deleteBookFiles: purchaseComplete")
            // Both the main files and the fragment files are removed before the auto download, so
            // old and new files do not mix.
            LTBookDownloadManager.deleteBookFiles(bookId, false)
            LTBookDownloadManager.deleteBookFragmentFilesSuspend(bookId)
        }
        if (!book.isAnyPodcast) {
            LTBookDownloadManager.autoDownloadBook(book)
        }
    }
}
