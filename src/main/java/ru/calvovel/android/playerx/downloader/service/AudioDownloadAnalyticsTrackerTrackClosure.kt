/*
 * Reports a single download attempt to analytics when invoked as a suspend function in a
 * coroutine. It reads the book id from the download request, then derives a failure source only
 * for failed attempts and looks up the book's art type. Finally it sends the attempt's bytes,
 * elapsed time, status and link details through the tracker.
 */
package ru.calvovel.android.playerx.downloader.service

import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData

internal class AudioDownloadAnalyticsTrackerTrackClosure(
    private val status: String,
    private val info: AudioDownloadAnalyticsTracker.AdditionalDownloadInfo,
    private val tracker: AudioDownloadAnalyticsTracker,
    private val error: Throwable?,
    private val chapterId: Long?,
    private val download: Download,
    private val currentTime: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Without a readable book id there is nothing to report
        val bookId = runCatching { download.request.getDownloadData().bookId }.getOrNull() ?: return
        // Only the "fail" status gets source details: a failure already stored in info wins,
        // otherwise the thrown error is classified by the tracker.
        val sourceInfo = when (status) {
            "fail" -> info.failure ?: tracker.classifyTransportFailure(error)
            else -> null
        }
        // A book with no stored info, or no art type, is reported as AUDIO.
        val art = tracker.bookInfoRepository.getListBookInfoById(bookId)
            ?.getArtType()
            ?: AnalyticArtType.AUDIO
        // Duration is measured from the download's start, e.g. currentTime 5000 and startTimeMs
        // 2000 give 3000.
        tracker.appAnalytics.trackDownloadFileAttempt(
            bookId,
            art.nameParam,
            chapterId,
            "mp3",
            download.bytesDownloaded,
            currentTime - download.startTimeMs,
            status,
            false,
            info.sourceInternal,
            tracker.isNeedToUseArtFileLinkForAudioUseCase(),
            info.linkFetchTimeMs,
            sourceInfo?.info,
            sourceInfo?.stage,
        )
    }
}
