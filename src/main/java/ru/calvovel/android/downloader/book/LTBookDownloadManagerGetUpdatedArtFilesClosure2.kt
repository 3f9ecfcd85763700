/*
 * Reports a download failure for the book's hubId to the manager without a task id, passing the
 * fixed value 22 and the optional cause.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

internal class LTBookDownloadManagerGetUpdatedArtFilesClosure2(
    private val bookInfo: BookInfoDomain,
    private val throwable: Throwable?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LTBookDownloadManager.notifyBookDownloadFailWithoutTaskId(bookInfo.hubId, 22, throwable)
    }
}
