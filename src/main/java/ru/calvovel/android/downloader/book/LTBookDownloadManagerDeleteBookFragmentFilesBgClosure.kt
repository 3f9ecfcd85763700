/*
 * Coroutine body that runs the suspending fragment-file deletion for one book id, whatever scope
 * launches it.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerDeleteBookFragmentFilesBgClosure(
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.deleteBookFragmentFilesSuspend(bookId)
    }
}
