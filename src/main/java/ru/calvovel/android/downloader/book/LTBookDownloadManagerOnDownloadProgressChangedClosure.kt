package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

/**
 * Hands the total progress of a book, in percent, to every delegate.
 */
internal class LTBookDownloadManagerOnDownloadProgressChangedClosure(
    private val bookId: Long,
    private val totalProgress: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo(DownloadProgressNotifier(bookId, totalProgress))
    }
}
