/*
 * Starts a download once the server lookup for a book has finished. A missing book is reported as
 * failed with code 14 and the server failure's cause, through the export or regular channel.
 * Otherwise the start is logged, a preparing notification is shown, and queueBookDownload runs in
 * additionalMaterialScope's context.
 */
package ru.calvovel.android.downloader.book

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.leftOrNull
import ru.calvovel.android.requestdata.domain.RequestDataFailure
import kotlinx.coroutines.withContext

internal suspend fun startBookDownload(
    bookInfo: DetailedBookDomain?,
    bookResult: Either<RequestDataFailure, DetailedBookDomain>,
    bookId: Long,
    forExport: Boolean,
    forUpdated: Boolean,
) {
    if (bookInfo == null) {
        val failure = bookResult.leftOrNull()
        LTBookDownloadManager.logger.i(
            failure?.cause,
            "logs4support::",
            "User didn't get from server book with bookId $bookId. Cancel download. Failure: $failure"
        )
        // The id is removed before notifying, so the book no longer counts as downloading when
        // listeners react.
        LTBookDownloadManager.downloadingBookIds.remove(bookId)
        if (forExport) LTBookDownloadManager.notifyForExportFailDownload(
            bookId,
            14,
            failure?.cause
        )
        else
            LTBookDownloadManager.notifyBookDownloadFail(
                bookId,
                14,
                failure?.cause
            )
        return
    }
    LTBookDownloadManager.logger
        .i(
            "logs4support::",
            "Start download for ${bookInfo.hubId}. Is mine: ${bookInfo.isMine}. Available by subscription: ${bookInfo.availBySubscr == 1} For Export: $forExport. For downloading updated version: $forUpdated"
        )
    // The safe call skips the notification when no downloader service is set.
    LTBookDownloadManager.downloaderService?.showPreparingNotification(LTBookDownloadManager.downloadDependencyProvider)
    // withContext suspends this call until queueing has finished in the other scope's context.
    withContext(LTBookDownloadManager.additionalMaterialScope.coroutineContext) {
        queueBookDownload(bookInfo, bookId, forExport, forUpdated)
    }
}
