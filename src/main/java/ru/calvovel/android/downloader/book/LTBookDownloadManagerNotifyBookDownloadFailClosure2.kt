/*
 * Drops nulled delegate entries, then hands a DownloadFailedNotifier2 for this book and error to
 * every remaining delegate.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerNotifyBookDownloadFailClosure2(
    private val bookId: Long,
    private val error: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.removeNulled()
        LTBookDownloadManager.delegates.forAllDo(DownloadFailedNotifier2(bookId, error))
    }
}
