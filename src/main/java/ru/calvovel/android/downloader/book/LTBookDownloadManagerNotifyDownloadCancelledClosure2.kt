/*
 * A suspend lambda object that drops the book from the manager's downloading set, prunes null
 * delegate entries, then hands every remaining delegate a cancel notifier carrying the book id and
 * notify flag.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyDownloadCancelledClosure2(
    private val bookId: Long,
    private val notify: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The id leaves downloadingBookIds before any delegate is notified.
        LTBookDownloadManager.downloadingBookIds.remove(bookId)
        LTBookDownloadManager.delegates.removeNulled()
        LTBookDownloadManager.delegates.forAllDo(
            DownloadCancelledNotifier(
                bookId,
                notify
            )
        )
    }
}
