/*
 * Queues a book's download into the shared state of LTBookDownloadManager after a chain of checks.
 * A free-reading book may first be postponed. A normal download then needs coupon activation, and
 * an export needs the book to have no restrictions. After that the download items are built. A
 * failure there, an empty item list or a cancellation by the user ends the flow early. Otherwise
 * the items are stored in downloadItems and handed to either the webtoon network check or a full
 * downloader-service task. downloadingBookIds, downloadItems and the active flag are the state
 * shared with the rest of the manager.
 */
package ru.calvovel.android.downloader.book

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.downloader.data.DownloadTask

internal suspend fun queueBookDownload(
    bookInfo: DetailedBookDomain,
    bookId: Long,
    forExport: Boolean,
    forUpdated: Boolean,
) {
    // For books readable for free, the local list entry is passed to postponeBookIfPossible before
    // any other check; if the local lookup returns null, this step is skipped.
    if (LTBookDownloadManager.downloadDependencyProvider.isBookAvailableForFreeReading(bookInfo)) {
        LTBookDownloadManager.miniBookRepository.localListBookItemBookById(bookId, true, null)
            ?.let { miniBook ->
                LTBookDownloadManager.managersDependency.postponeBookIfPossible(miniBook)
            }
    }
    // Coupon activation applies only to normal downloads. When it returns false, the id is removed
    // from downloadingBookIds so the book stops counting as downloading, and the failure goes out
    // with code 0.
    if (!forExport && !LTBookDownloadManager.activateCouponIfNeed(bookInfo)) {
        LTBookDownloadManager.downloadingBookIds.remove(bookId)
        LTBookDownloadManager.notifyBookDownloadFail(bookId, 0, null)
        return
    }
    // Restricted books are refused only for export, and that failure uses the export channel, not
    // the regular one.
    if (forExport && LTBookDownloadManager.hasRestrictions(bookInfo)) {
        LTBookDownloadManager.notifyForExportFailDownload(
            bookId,
            24,
            null
        )
        return
    }
    when (val result = LTBookDownloadManager.createDownloadItemList(bookInfo, forExport, forUpdated)) {
        is Either.Left -> {
            LTBookDownloadManager.logger
                .d("GetNotDownloadedChapterFailure : ${result.value.message}")
            // Only the export branch also hides the service notification.
            if (forExport) {
                LTBookDownloadManager.notifyForExportFailDownload(
                    bookId,
                    14,
                    null
                )
                LTBookDownloadManager.downloaderService?.hideNotification()
            } else {
                LTBookDownloadManager.notifyBookDownloadFail(
                    bookId,
                    14,
                    null
                )
            }
        }
        is Either.Right -> {
            val bookDownloadItems = result.value
            // An empty list is treated as an already queued task, so it returns with no
            // notification at all.
            if (bookDownloadItems.isEmpty()) {
                LTBookDownloadManager.logger
                    .d("Task for book $bookId already added")
                return
            }
            // This is read before the new items are registered below, so it cannot see them.
            val inProgress = LTBookDownloadManager.downloadInProgressForItem(bookId)
            LTBookDownloadManager.logger.d("downloadBookFull download add task $bookDownloadItems")
            bookDownloadItems.firstOrNull()?.let {
                LTBookDownloadManager.analyticsTracker.recordDownloadItem(bookId, forExport, it)
            }
            // If the id is no longer in downloadingBookIds, a normal download is torn down instead
            // of queued and reported as cancelled. Exports skip this check.
            if (!LTBookDownloadManager.downloadingBookIds.contains(bookId) && !forExport) {
                LTBookDownloadManager.logger
                    .i("User already cancelled downloading just clearing state. $bookId")
                LTBookDownloadManager.cancelDownloadTextBookOrAdditionalMaterial(bookId)
                LTBookDownloadManager.notifyDownloadCancelled(bookId, true)
                // The notification is hidden only when no other book id and no item remain.
                if (LTBookDownloadManager.downloadingBookIds.isEmpty()
                    && LTBookDownloadManager.downloadItems.isEmpty()
                ) {
                    LTBookDownloadManager.downloaderService?.hideNotification()
                }
                return
            }
            // Items are keyed by their id, so an item with an id already present replaces the
            // stored one.
            bookDownloadItems.forEach {
                LTBookDownloadManager.downloadItems[it.id] = it
            }
            if (LTBookDownloadManager.active) {
                // A single item with chapter -1 does not report a download start
                val singleChapterItem = bookDownloadItems.size == 1
                        && bookDownloadItems.firstOrNull()?.chapter == -1
                // Example: exactly one item with chapter -1 gives no start event, and neither do a
                // download already in progress or an export.
                if (!singleChapterItem && !inProgress && !forExport) {
                    LTBookDownloadManager.onDownloadStarted(bookId)
                }
                if (bookInfo.isWebtoonChapter) {
                    LTBookDownloadManager.checkNetworkStateForWebtoon(bookDownloadItems)
                } else {
                    val task = LTBookDownloadManager.downloaderService
                        ?.createDownloadTask(DownloadTask.DownloadTaskType.FULL)
                    // Only the first item gets the task id and goes through the subscription and
                    // trial check. If the service is null or no task comes back, every item fails
                    // with code 0.
                    if (task != null && bookDownloadItems.firstOrNull() != null) {
                        bookDownloadItems.firstOrNull()?.downloadTaskId = task.id
                        LTBookDownloadManager.checkBookForSubscriptionAndTrial(
                            bookDownloadItems.requiredFirst(),
                            bookInfo
                        )
                    } else {
                        LTBookDownloadManager.logger.i(
                            "logs4support::",
                            "Downloader service task was not created for book $bookId. Failing download."
                        )
                        bookDownloadItems.forEach {
                            LTBookDownloadManager.notifyDownloadFail(it, 0)
                        }
                    }
                }
            } else {
                LTBookDownloadManager.logger.i(
                    "logs4support::",
                    "Downloader service is not bound for book $bookId. Failing download."
                )
                bookDownloadItems.forEach {
                    LTBookDownloadManager.notifyDownloadFail(it, 0)
                }
            }
        }
    }
}
