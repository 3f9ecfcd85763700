/*
 * Coroutine body that marks one book as not downloaded through the download manager and ignores
 * the given scope.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerDeleteBookFragmentFilesClosure3(
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.markBookAsNotDownloaded(bookId)
    }
}
