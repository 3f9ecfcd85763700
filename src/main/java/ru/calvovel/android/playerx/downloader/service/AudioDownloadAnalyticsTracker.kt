/*
 * Collects per-chapter download metadata and turns download outcomes into analytics events.
 * recordStart registers a chapter id in a concurrent map, and recordLinkFetchTime and
 * recordLinkResolveFailure only update entries that already exist. onSuccess, onFailed and
 * onCancelled remove the entry and pass it, with a status string and optional error, to a closure
 * launched on the application scope's IO dispatcher. onPrepareFailure reports a failed attempt
 * directly, with no map entry, after a book info lookup.
 */
package ru.calvovel.android.playerx.downloader.service

import androidx.annotation.OptIn
import androidx.media3.common.ParserException
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseIOException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import kotlinx.coroutines.launch
import ru.calvovel.android.artfiles.domain.link.IsNeedToUseArtFileLinkForAudioUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.DownloadFailureCategory
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.core.models.analytic.DownloadFailureStage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.getArtType
import ru.calvovel.android.network.foundation.utils.toDownloadFailureInfo
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException
import ru.calvovel.android.playerx.downloader.extensions.isExceptionForDeleteChapter
import ru.calvovel.android.playerx.downloader.service.exceptions.NotEnoughSpaceException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

@OptIn(markerClass = [UnstableApi::class])
class AudioDownloadAnalyticsTracker(
    internal val appAnalytics: AppAnalytics,
    internal val isNeedToUseArtFileLinkForAudioUseCase: IsNeedToUseArtFileLinkForAudioUseCase,
    internal val bookInfoRepository: BookInfoRepository,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    /**
     * Per-chapter state kept between recordStart and the terminal callback; linkFetchTimeMs and
     * failure stay null until recorded.
     */
    data class AdditionalDownloadInfo(
        val linkFetchTimeMs: Long? = null,
        val failure: ClassifiedFailure? = null,
        val sourceInternal: SourceInternal,
    )

    data class ClassifiedFailure(
        val info: DownloadFailureInfo,
        val stage: DownloadFailureStage,
    )

    /**
     * Keyed by chapter id. An entry lives from recordStart until track removes it, so each start
     * is reported at most once.
     */
    private val infos = ConcurrentHashMap<Long, AdditionalDownloadInfo>()

    /**
     * Foundation failures keep their own info at LINK_FETCH stage; NoAccess and any other error
     * become UNKNOWN at PREPARE stage, using the error message or a fallback text.
     */
    private fun classifyLinkResolveFailure(error: Throwable): ClassifiedFailure = when (error) {
        is AudioUrlResolveException.FoundationFailure -> ClassifiedFailure(
            error.failure.toDownloadFailureInfo(),
            DownloadFailureStage.LINK_FETCH,
        )
        is AudioUrlResolveException.NoAccess -> ClassifiedFailure(
            DownloadFailureInfo(
                category = DownloadFailureCategory.UNKNOWN,
                data = "NoAccess (no subscription/rights)"
            ),
            DownloadFailureStage.PREPARE,
        )
        else -> ClassifiedFailure(
            DownloadFailureInfo(
                category = DownloadFailureCategory.UNKNOWN,
                data = error.message ?: "book info unavailable"
            ),
            DownloadFailureStage.PREPARE,
        )
    }

    /**
     * Branch order matters because InvalidResponseCodeException is also an HttpDataSourceException
     * and an IOException. For example, a 404 response gets fromHttpCode(404) with data
     * "InvalidResponseCode=404" instead of falling into the generic NETWORK branch.
     */
    internal fun classifyTransportFailure(error: Throwable?): ClassifiedFailure {
        if (error == null) return createClassifiedFailure(DownloadFailureCategory.UNKNOWN, "no exception")
        return when (error) {
            is HttpDataSource.InvalidResponseCodeException -> createClassifiedFailure(
                DownloadFailureCategory.fromHttpCode(error.responseCode),
                "InvalidResponseCode=${error.responseCode}",
            )
            is UnknownHostException, is SocketTimeoutException, is ConnectException ->
                createClassifiedFailure(DownloadFailureCategory.NETWORK, error)
            is NotEnoughSpaceException, is DatabaseIOException ->
                createClassifiedFailure(DownloadFailureCategory.LOCAL, error)
            else -> {
                // The cause-chain check comes before the IOException branch, so an IOException
                // whose chain mentions ENOSPC counts as LOCAL, not NETWORK.
                if (isNoSpace(error)) {
                    createClassifiedFailure(DownloadFailureCategory.LOCAL, error)
                } else if (error.isExceptionForDeleteChapter() || error is ParserException) {
                    createClassifiedFailure(DownloadFailureCategory.LOCAL, error)
                }else if (error is HttpDataSource.HttpDataSourceException || error is IOException) {
                    createClassifiedFailure(DownloadFailureCategory.NETWORK, error)
                } else {
                    return createClassifiedFailure(DownloadFailureCategory.UNKNOWN, error)
                }
            }
        }
    }

    /**
     * A null message is recorded as "no message". Both overloads always use the DOWNLOAD stage.
     */
    private fun createClassifiedFailure(category: DownloadFailureCategory, error: Throwable): ClassifiedFailure =
        createClassifiedFailure(category, error.message ?: "no message")

    private fun createClassifiedFailure(category: DownloadFailureCategory, data: String): ClassifiedFailure =
        ClassifiedFailure(DownloadFailureInfo(category, data), DownloadFailureStage.DOWNLOAD)

    // Walks the cause chain looking for a "no space" message.
    private fun isNoSpace(throwable: Throwable): Boolean =
        generateSequence(throwable) { it.cause }
            .mapNotNull { it.message }
            .any { it.contains("ENOSPC") || it.contains("No space left") }

    /**
     * Returns null before recordStart, or once track has removed the entry.
     */
    fun getKnownSource(chapterId: Long): SourceInternal? =
        infos[chapterId]?.sourceInternal

    /**
     * Replaces any existing entry, which drops an earlier fetch time or failure for the same
     * chapter.
     */
    fun recordStart(chapterId: Long, sourceInternal: SourceInternal) {
        infos[chapterId] = AdditionalDownloadInfo(sourceInternal = sourceInternal)
    }

    /**
     * computeIfPresent makes a call before recordStart, or after the chapter was tracked, a no-op.
     */
    fun recordLinkFetchTime(chapterId: Long, durationMs: Long) {
        // Recording the fetch time also clears any earlier resolve failure.
        infos.computeIfPresent(chapterId) { _, additionalDownloadInfo -> additionalDownloadInfo.copy(linkFetchTimeMs = durationMs, failure = null) }
    }

    /**
     * A later resolve failure overwrites the earlier one, and the call is ignored when no entry
     * exists.
     */
    fun recordLinkResolveFailure(chapterId: Long, error: Throwable) {
        val info = classifyLinkResolveFailure(error)
        infos.computeIfPresent(chapterId) { _, additionalDownloadInfo -> additionalDownloadInfo.copy(failure = info) }
    }

    /**
     * Runs on the application scope's IO dispatcher, so the repository lookup does not block the
     * caller. Art type falls back to AUDIO when book info is null. Size and download time are
     * reported as zero with an UNKNOWN failure at PREPARE stage.
     */
    fun onPrepareFailure(bookId: Long, sourceInternal: SourceInternal) {
        applicationScopeProvider.applicationScope.launch(dispatcherProvider.io()) {
            val bookInfo = bookInfoRepository.getListBookInfoById(bookId)
            val artType = bookInfo?.getArtType() ?: AnalyticArtType.AUDIO
            appAnalytics.trackDownloadFileAttempt(
                artId = bookId,
                artType = artType.nameParam,
                fileId = null,
                format = "mp3",
                size = 0L,
                downloadTimeMs = 0L,
                downloadStatus = "fail",
                isDownloadTypeExport = false,
                sourceInternal = sourceInternal,
                fromFoundation = isNeedToUseArtFileLinkForAudioUseCase.invoke(),
                linkFetchTimeMs = null,
                failureInfo = DownloadFailureInfo(
                    category = DownloadFailureCategory.UNKNOWN,
                    data = "empty chapter list",
                ),
                failureStage = DownloadFailureStage.PREPARE,
            )
        }
    }

    /**
     * Downloads with a non-numeric request id, or with no recorded start, are dropped. Removing
     * the entry first means a second terminal callback for the same chapter reports nothing.
     */
    private fun track(download: Download, status: String, error: Throwable?) {
        val chapterId = download.request.id.toLongOrNull() ?: return
        val additionalInfo = infos.remove(chapterId)?: return
        // The end time is taken here, at callback time, rather than when the coroutine later runs.
        val endTime = System.currentTimeMillis()
        applicationScopeProvider.applicationScope.launch(
            dispatcherProvider.io(),
            block = AudioDownloadAnalyticsTrackerTrackClosure(status, additionalInfo, this, error, chapterId, download, endTime),
        )
    }

    /**
     * Success and cancel pass a null error; only onFailed forwards the download's error for
     * classification.
     */
    fun onSuccess(download: Download) = track(download, "success", null)

    fun onFailed(download: Download, error: Throwable?) = track(download, "fail", error)

    fun onCancelled(download: Download) = track(download, "cancel", null)

}
