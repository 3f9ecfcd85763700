/*
 * Coroutine body that returns the book domain fetched by book id, typed as Any?, so callers must
 * cast it.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope

internal class LTBookDownloadManagerDeleteBookFragmentFilesSuspendBookWithDrmClosure(
    private val bookId: Long,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        LTBookDownloadManager.getBookDomain(bookId)
}
