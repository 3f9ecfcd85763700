/*
 * Runs as a suspend closure on a coroutine scope and calls onDownloadStarted with its book id on
 * each listener reached through the manager's delegates.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerOnDownloadStartedClosure(private val bookId: Long) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.delegates.forAllDo { listener -> listener.onDownloadStarted(bookId) }
    }
}
