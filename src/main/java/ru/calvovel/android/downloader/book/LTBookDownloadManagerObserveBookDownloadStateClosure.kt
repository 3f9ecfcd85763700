/*
 * Runs a long-lived collection of the repository's bookDownloadState flow, and a single shared
 * collector maps each state subtype to one LTBookDownloadManager call, logging downloaded, failed
 * and cancelled states with the logs4support:: tag. The collector keeps no fields of its own; all
 * effects go through the manager. Partially downloaded and not-downloaded states are both handled
 * as a cancel with the notify flag false.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason

/**
 * Collects book download states and forwards each of them to the manager's notifications
 * about download start, progress, complete, cancel, fail and delete.
 * @see BookDownloadState
 */
internal class LTBookDownloadManagerObserveBookDownloadStateClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled, so the calling
        // coroutine stays busy collecting for that whole time.
        LTBookDownloadManager.audioDownloadStateRepository.bookDownloadState.collect(BookDownloadStateCollector.instance)
    }

    class BookDownloadStateCollector: FlowCollector<BookDownloadState> {
        override suspend fun emit(value: BookDownloadState) {
            when (value) {
                is BookDownloadState.Downloaded -> {
                    LTBookDownloadManager.logger.i("logs4support::", "Book ${value.bookId} was downloaded")
                    LTBookDownloadManager.notifyDownloadComplete(value.bookId)
                }
                is BookDownloadState.Failed -> {
                    LTBookDownloadManager.logger.i("logs4support::", "Book download failed")
                    // Failed always passes error code 0 and no throwable, so no failure detail
                    // reaches the manager from here.
                    LTBookDownloadManager.notifyBookDownloadFail(value.bookId, 0, null)
                }
                is BookDownloadState.Canceled -> {
                    LTBookDownloadManager.logger.i("logs4support::", "Downloading for book ${value.bookId} was cancelled")
                    // Only CancelReason.MANUAL sets the notify flag; any other reason passes
                    // false.
                    LTBookDownloadManager.notifyDownloadCancelled(
                        value.bookId,
                        value.reason == CancelReason.MANUAL
                    )
                }
                is BookDownloadState.Downloading -> {
                    // Progress goes through toInt; if it is a floating value such as 42.9, the
                    // fraction is dropped to give 42.
                    LTBookDownloadManager.onDownloadProgressChanged(value.bookId, value.progress.toInt())
                }
                is BookDownloadState.StartDownload -> {
                    LTBookDownloadManager.notifyDownloadStart(value.bookId)
                }
                is BookDownloadState.PartiallyDownloaded, is BookDownloadState.NotDownloaded ->
                    LTBookDownloadManager.notifyDownloadCancelled(value.bookId, false)
                is BookDownloadState.Removed -> {
                    // Only RemoveReason.MANUAL passes true to notifyBookDeleted.
                    LTBookDownloadManager.notifyBookDeleted(value.bookId, value.reason == RemoveReason.MANUAL)
                }
            }
        }

        companion object {
            /**
             * Because the collector holds no fields, this single instance can serve every
             * collection.
             */
            val instance = BookDownloadStateCollector()
        }
    }
}
