/*
 * Relays each book download state that a flow emits to LTBookDownloadManager, choosing the call by
 * the state's subtype. Each emitted value leads to at most one manager call, so the manager's
 * notifications follow the order of the state stream.
 */
package ru.calvovel.android.downloader.book

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason

object BookDownloadStateCollector : FlowCollector<BookDownloadState> {
    override suspend fun emit(value: BookDownloadState) {
        when(value) {
            is BookDownloadState.Downloaded -> {
                LTBookDownloadManager.notifyDownloadComplete(value.bookId)
            }
            is BookDownloadState.NotDownloaded,
            is BookDownloadState.PartiallyDownloaded -> {
                // Both NotDownloaded and PartiallyDownloaded are reported as a cancellation, with
                // the manual flag always false.
                LTBookDownloadManager.notifyDownloadCancelled(value.bookId, false)
            }

            is BookDownloadState.Canceled -> {
                // The manual flag is true only when the cancel reason is MANUAL; any other reason
                // reports false.
                LTBookDownloadManager.notifyDownloadCancelled(value.bookId, value.reason == CancelReason.MANUAL)
            }

            is BookDownloadState.Downloading -> {
                // If progress is fractional, toInt drops the fraction, so 42.9 is reported as 42.
                LTBookDownloadManager.onDownloadProgressChanged(value.bookId, value.progress.toInt())
            }

            is BookDownloadState.Failed -> {
                // The fixed 0 and null are passed for every failure, so no detail from the state
                // reaches the manager.
                LTBookDownloadManager.notifyBookDownloadFail(value.bookId, 0, null)
            }

            is BookDownloadState.StartDownload -> {
                LTBookDownloadManager.notifyDownloadStart(value.bookId)
            }

            is BookDownloadState.Removed -> {
                // The deletion counts as manual only for RemoveReason.MANUAL.
                LTBookDownloadManager.notifyBookDeleted(value.bookId, value.reason == RemoveReason.MANUAL)
            }
        }
    }
}
