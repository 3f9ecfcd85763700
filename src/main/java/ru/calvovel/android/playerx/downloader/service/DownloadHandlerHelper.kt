/*
 * Reacts to DownloadManager state changes for audio downloads. While a download is running it
 * checks free space, and on completion it reports success to analytics. On failure it reports the
 * failure and then passes the exception to the error handler, with the analytics source looked up
 * from the request id. Changes in waiting-for-requirements are passed straight to the error
 * handler, and other states are ignored.
 */
package ru.calvovel.android.playerx.downloader.service

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.sdcard.domain.usecase.IsSpaceEnoughForDownloadScenario

@UnstableApi
internal class DownloadHandlerHelper (
    private val logger: Logger,
    private val audioDownloadErrorHandler: AudioDownloadErrorHandler,
    private val isSpaceEnoughForDownloadScenario: IsSpaceEnoughForDownloadScenario,
    private val analyticsTracker: AudioDownloadAnalyticsTracker
) : DownloadManager.Listener {

    override fun onDownloadChanged(
        downloadManager: DownloadManager,
        download: Download,
        finalException: Exception?
    ) {
        // Logged for any state, before the state is looked at.
        finalException?.let { logger.d(it) }

        when (download.state) {
            Download.STATE_DOWNLOADING -> {
                // Runs on every change callback that reports STATE_DOWNLOADING, so space is
                // checked again as the download moves on.
                if (!isSpaceEnoughForDownloadScenario()) {
                    audioDownloadErrorHandler.handleNotEnoughSpace(downloadManager)
                }
            }

            Download.STATE_COMPLETED -> {
                analyticsTracker.onSuccess(download)
            }

            Download.STATE_FAILED -> {
                // The request id is read as a book id: "42" gives 42 and a source lookup, while a
                // non-numeric id such as "abc" gives null and no source.
                val bookId = download.request.id.toLongOrNull()
                val sourceInternal: SourceInternal? = if (bookId != null) {
                    analyticsTracker.getKnownSource(bookId)
                } else {
                    null
                }
                // Analytics records the failure before the error handler acts on it.
                analyticsTracker.onFailed(download, finalException)
                audioDownloadErrorHandler.handleException(
                    exception = finalException,
                    download = download,
                    sourceInternal = sourceInternal
                )
            }
        }
    }

    override fun onWaitingForRequirementsChanged(
        downloadManager: DownloadManager,
        waitingForRequirements: Boolean
    ) {
        audioDownloadErrorHandler.handleWaitRequirement(
            downloadManager, waitingForRequirements
        )
    }
}
