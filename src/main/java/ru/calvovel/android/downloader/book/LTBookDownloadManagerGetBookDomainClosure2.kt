/*
 * Fetches book data for the id through the manager's book use case, allowing cached or network
 * data, and returns it untyped.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class LTBookDownloadManagerGetBookDomainClosure2(
    private val bookId: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        LTBookDownloadManager.getBookUseCase.invoke(bookId, RequestDataStrategy.CACHE_OR_NETWORK)
}
