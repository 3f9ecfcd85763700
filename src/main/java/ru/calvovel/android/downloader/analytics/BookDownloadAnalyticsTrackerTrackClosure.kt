/*
 * Sends one download-attempt analytics event for a book when invoked; the coroutine scope argument
 * is not used. It combines timing and failure data from a tracker download session with file
 * details. Those details come from the session's download item or, when there is none, from the
 * cached mini book via the tracker's repository and art-file helpers. Total time is the session's
 * stored duration plus the time since its start. The failure stage is chosen from the session's
 * flags in a fixed priority order.
 */
package ru.calvovel.android.downloader.analytics

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.core.models.analytic.DownloadFailureStage
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

internal class BookDownloadAnalyticsTrackerTrackClosure(
    private val session: BookDownloadAnalyticsTracker.DownloadSession,
    private val status: String,
    private val tracker: BookDownloadAnalyticsTracker,
    private val bookId: Long,
    private val failure: DownloadFailureInfo?,
    private val totalSizeBytes: Long,
    private val isForExport: Boolean,
    private val now: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no start time the running part counts as 0. Example: startTime 1000, now 4000,
        // durationMs 500 gives durationMs 3500.
        val sessionElapsed = session.startTime?.let { now - it } ?: 0L
        val durationMs = session.durationMs + sessionElapsed
        // Only the exact status text "fail" selects a failure and a failure stage; any other
        // status reports neither.
        val isFail = status == "fail"

        val fileId: Long?
        val type: DownloadSourceType
        val isDownloadable: Boolean
        val item = session.downloadItem
        // When there is no session item and no cached mini book for bookId, invoke returns before
        // tracking anything.
        if (item != null) {
            // Prefers the art file id and falls back to the chapter id when the item has no
            // download info.
            fileId = item.downloadItemInfo?.artFileId ?: item.chapterId
            type = item.sourceType
            // True only when the item carries download info, whatever its contents.
            isDownloadable = item.downloadItemInfo?.let { true } ?: false
        } else {
            // No download item in the session: take the file info from the cached book
            val miniBook = tracker.bookRepository.getMiniBookFromDatabase(bookId) ?: return
            fileId = null
            // FORCE_CACHE keeps this lookup on cached data, and a failed lookup becomes null
            // through rightOrNull.
            val artFiles = tracker.getArtFiles(miniBook, RequestDataStrategy.FORCE_CACHE).rightOrNull()
            type = DownloadItem.getDownloadSourceType(miniBook)
            isDownloadable = tracker.isArtFileAvailable(miniBook, artFiles)
        }

        // A failure recorded on the session wins over the one passed in.
        val resolvedFailure = if (isFail) session.failure ?: failure else null
        // The order of branches matters: a session failure means LINK_FETCH even if the download
        // had started. Otherwise any sign of a download start means DOWNLOAD before the link-fetch
        // flag is checked.
        val failureStage = when {
            !isFail -> null
            session.failure != null -> DownloadFailureStage.LINK_FETCH
            session.downloadStarted || session.startTime != null -> DownloadFailureStage.DOWNLOAD
            session.linkFetchStarted -> DownloadFailureStage.LINK_FETCH
            else -> DownloadFailureStage.PREPARE
        }

        // downloadTimeMs includes the running time since start, while linkFetchTimeMs passes the
        // stored session duration alone.
        tracker.appAnalytics.trackDownloadFileAttempt(
            artId = bookId,
            artType = tracker.resolveArtType(type).nameParam,
            fileId = fileId,
            format = tracker.resolveFormat(type),
            size = totalSizeBytes,
            downloadTimeMs = durationMs,
            downloadStatus = status,
            isDownloadTypeExport = isForExport,
            sourceInternal = session.sourceInternal,
            fromFoundation = isDownloadable,
            linkFetchTimeMs = session.durationMs,
            failureInfo = resolvedFailure,
            failureStage = failureStage,
        )
    }
}
