/*
 * Starts a download for one book as a suspend lambda, working on the shared state of
 * LTBookDownloadManager. It fetches detailed book info from the network, then switches to
 * downloadScope to handle a missing book and show the preparing notification. Next it switches to
 * additionalMaterialScope to activate a coupon, postpone free-to-read books, build the download
 * items and register them in downloadItems. The items then go either to a webtoon network check or
 * to a FULL download task. Membership of bookId in downloadingBookIds works as the cancel signal
 * checked while the items are prepared.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class LTBookDownloadManagerDownloadBookClosure3(
    private val bookId: Long,
    private val forExport: Boolean,
    private val forUpdated: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(LTBookDownloadManager) {
            // Runs in the caller's context before any scope switch. FORCE_NETWORK asks for network
            // data rather than stored data.
            val bookInfo = getDetailedCardBookInfoUseCase(bookId, RequestDataStrategy.FORCE_NETWORK)
            withContext(downloadScope.coroutineContext) {
                // With no book info, the id leaves downloadingBookIds and the failure goes to the
                // export or the normal listener, with the same code 14 on both paths.
                if (bookInfo == null) {
                    logger.d("There is no book with bookId $bookId")
                    downloadingBookIds.remove(bookId)
                    if (forExport) {
                        notifyForExportFailDownload(bookId, 14, null)
                    } else {
                        notifyBookDownloadFail(bookId, 14, null)
                    }
                    return@withContext
                }
                downloaderService?.showPreparingNotification(downloadDependencyProvider)

                // Preparing the download items runs off the main scope
                withContext(additionalMaterialScope.coroutineContext) {
                    activateCouponIfNeed(bookInfo)
                    if (downloadDependencyProvider.isBookAvailableForFreeReading(bookInfo)) {
                        val miniBook = miniBookRepository.localListBookItemBookById(bookId, true, null)
                        miniBook?.let { managersDependency.postponeBookIfPossible(it) }
                    }
                    // Normal downloads always build items. An export builds them only when the
                    // book has no restrictions; otherwise it fails with code 24.
                    if (!forExport || !hasRestrictions(bookInfo)) {
                        when (val result = createDownloadItemList(bookInfo, forExport, forUpdated)) {
                            is Either.Left -> {
                                logger.d("GetNotDownloadedChapterFailure : ${result.value.message}")
                                notifyBookDownloadFail(bookId, 14, null)
                            }
                            is Either.Right -> {
                                val items = result.value
                                if (items.isNotEmpty()) {
                                    // Read before this call's items are put into downloadItems at
                                    // the loop below, so it reflects only work that already
                                    // existed.
                                    val isDownloadInProgressForItem = downloadInProgressForItem(bookId)
                                    logger.d("downloadBookFull download add task $items")
                                    // If the id was removed from downloadingBookIds while items
                                    // were being built, the user cancelled. State is cleared
                                    // instead of queued, but exports skip this check.
                                    if (bookId !in downloadingBookIds && !forExport) {
                                        logger.i("User already cancelled downloading just clearing state. $bookId")
                                        cancelDownloadTextBookOrAdditionalMaterial(bookId)
                                        notifyDownloadCancelled(bookId, true)
                                        // The notification is hidden only when no other book or
                                        // item is still pending.
                                        if (downloadingBookIds.isEmpty() && downloadItems.isEmpty()) {
                                            downloaderService?.hideNotification()
                                        }
                                        return@withContext
                                    }
                                    // Items are keyed by id, so an item with an existing id
                                    // replaces the earlier entry.
                                    items.forEach { downloadItem ->
                                        downloadItems[downloadItem.id] = downloadItem
                                    }
                                    // When not active, the items stay registered but no task is
                                    // started here.
                                    if (active) {
                                        val firstItem = items.firstOrNull()
                                        // A single item for chapter -1 does not count as a started download
                                        if (items.size != 1 || firstItem?.chapter != -1) {
                                            if (!isDownloadInProgressForItem && !forExport) {
                                                onDownloadStarted(bookId)
                                            }
                                        }
                                        if (bookInfo.isWebtoonChapter) {
                                            checkNetworkStateForWebtoon(items)
                                        } else {
                                            val downloadTask =
                                                downloaderService?.createDownloadTask(DownloadTask.DownloadTaskType.FULL)
                                            // A null service creates no task, and the download
                                            // does not proceed past this point. Only the first
                                            // item carries the task id.
                                            if (downloadTask != null && items.firstOrNull() != null) {
                                                items.firstOrNull()?.downloadTaskId = downloadTask.id
                                                checkBookForSubscriptionAndTrial(items.requiredFirst(), bookInfo)
                                            }
                                        }
                                    }
                                } else {
                                    // An empty list is taken to mean the items were already queued
                                    // earlier.
                                    logger.d("Task for book $bookId already added")
                                }
                            }
                        }
                    } else {
                        notifyForExportFailDownload(bookId, 24, null)
                    }
                }
            }
        }
    }
}
