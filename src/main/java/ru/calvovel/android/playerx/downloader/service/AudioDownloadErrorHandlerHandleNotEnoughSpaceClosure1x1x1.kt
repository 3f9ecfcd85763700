/*
 * Handles a not-enough-space error for the first current download when invoked as a suspend
 * function. It builds a localized message with the book title, then logs it, stores it as the
 * book's failure reason, shows it, and cancels active downloads.
 */
package ru.calvovel.android.playerx.downloader.service

import androidx.media3.exoplayer.offline.DownloadManager
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData
import ru.calvovel.android.strings.R

internal class AudioDownloadErrorHandlerHandleNotEnoughSpaceClosure1x1x1(
    private val downloadManager: DownloadManager,
    private val handler: AudioDownloadErrorHandler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the first current download is reported; with none, nothing happens, including the
        // cancel.
        val download = downloadManager.currentDownloads.firstOrNull() ?: return
        val requestData = download.request ?: return
        val extras = requestData.getDownloadData() ?: return
        // A missing title is inserted as an empty string.
        val message = handler.resourceManager.getFormattedString(
            R.string.book_download_error_space,
            extras.bookTitle.orEmpty()
        )
        handler.logError(extras, message)
        handler.setDownloadFailedReasonUseCase(extras.bookId, message, false)
        handler.snackbarDependencyProvider.showMessage(message)
        // Cancelling runs last, after the message has been built from the download.
        handler.downloadControlRepository.cancelActiveDownloads(CancelReason.NOT_ENOUGH_SPACE)
    }
}
