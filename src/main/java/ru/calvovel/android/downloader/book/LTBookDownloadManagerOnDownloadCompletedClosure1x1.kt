/*
 * When invoked, reports completion through LTBookDownloadManager.notifyDownloadComplete using only
 * the hubId of the captured MiniBookDomain. None of the book's other fields are passed on.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.MiniBookDomain

internal class LTBookDownloadManagerOnDownloadCompletedClosure1x1(
    internal val miniBookDomain: MiniBookDomain,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.notifyDownloadComplete(miniBookDomain.hubId)
    }
}
