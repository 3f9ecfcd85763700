/*
 * Keeps analytics sessions for book downloads, keyed by book id and export flag, from the first
 * start call to a single final report. recordStart opens a session, and the later record calls
 * only change a session that is already open, so calls made before it or after the final event do
 * nothing. The success, cancel and both fail calls build failure details where needed and pass
 * them to track. track removes the session, so each session is reported at most once. A
 * ConcurrentHashMap with atomic putIfAbsent, computeIfPresent and remove lets these calls come
 * from different threads.
 */
package ru.calvovel.android.downloader.analytics

import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.DownloadFailureCategory
import ru.calvovel.android.core.models.analytic.DownloadFailureInfo
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.downloader.data.DownloadFailReason
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.toDownloadFailureInfo
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

/**
 * Every terminal event (success/cancel/fail) of a download goes through [track], which captures
 * the terminal time right away and reports the finished session asynchronously.
 */
internal class BookDownloadAnalyticsTracker(
    internal val appAnalytics: AppAnalytics,
    internal val timeUtils: TimeUtils,
    internal val applicationScopeProvider: ApplicationScopeProvider,
    internal val dispatcherProvider: CoroutineDispatcherProvider,
    internal val bookRepository: BookRepository,
    internal val isNeedToUseArtFileLinkUseCase: IsNeedToUseArtFileLinkUseCase,
    internal val getArtFilesUseCase: GetArtFilesUseCase,
) {
    /**
     * Data class equality keeps a normal download and an export of the same book as two separate
     * sessions.
     */
    private data class SessionKey(val bookId: Long, val isForExport: Boolean)

    /**
     * Immutable snapshot that is replaced through copy on each update. startTime stays null until
     * recordDownloadStart runs, durationMs adds up link-fetch time, and failure holds the latest
     * link-fetch failure.
     */
    data class DownloadSession(
        val downloadItem: DownloadItem?,
        val startTime: Long?,
        val sourceInternal: SourceInternal,
        val durationMs: Long,
        val linkFetchStarted: Boolean,
        val downloadStarted: Boolean,
        val failure: DownloadFailureInfo?,
    )

    /**
     * Open sessions only. Entries are added by recordStart and removed by track.
     */
    private val sessions = ConcurrentHashMap<SessionKey, DownloadSession>()

    fun recordStart(bookId: Long, isForExport: Boolean, sourceInternal: SourceInternal) {
        /**
         * A second recordStart for a key that is still open keeps the first session, including its
         * original sourceInternal.
         */
        sessions.putIfAbsent(
            SessionKey(bookId, isForExport),
            DownloadSession(null, null, sourceInternal, 0L, false, false, null)
        )
    }

    fun recordDownloadItem(bookId: Long, isForExport: Boolean, downloadItem: DownloadItem) {
        val key = SessionKey(bookId, isForExport)
        // If no session is open this does nothing. A later call replaces any earlier item.
        sessions.computeIfPresent(key) { _, session ->
            session.copy(downloadItem = downloadItem)
        }
    }

    /**
     * Sets only the flag. The start time is recorded separately by recordDownloadStart.
     */
    fun recordDownloadDispatched(bookId: Long, isForExport: Boolean) {
        val key = SessionKey(bookId, isForExport)
        sessions.computeIfPresent(key) { _, session ->
            session.copy(downloadStarted = true)
        }
    }

    fun recordDownloadStart(bookId: Long, isForExport: Boolean) {
        // The time is read before the map update, so it does not include time spent waiting on the
        // map.
        val start = timeUtils.getCurrentTime()
        val key = SessionKey(bookId, isForExport)
        // Repeated calls overwrite startTime, so the last call wins. The other named arguments
        // keep their current values, and failure is not listed, so it is kept as well.
        sessions.computeIfPresent(key) { _, session ->
            session.copy(
                startTime = start,
                durationMs = session.durationMs,
                linkFetchStarted = session.linkFetchStarted,
                downloadStarted = session.downloadStarted,
                sourceInternal = session.sourceInternal,
                downloadItem = session.downloadItem,
            )
        }
    }

    /**
     * Durations accumulate across calls, so two link fetches of 120 ms and 80 ms give
     * durationMs = 200.
     */
    fun recordLinkFetchPhase(bookId: Long, isForExport: Boolean, durationMs: Long) {
        val key = SessionKey(bookId, isForExport)
        sessions.computeIfPresent(key) { _, session ->
            session.copy(
                linkFetchStarted = true,
                durationMs = session.durationMs + durationMs,
            )
        }
    }

    fun recordLinkFetchFailure(bookId: Long, isForExport: Boolean, networkFailure: NetworkFailure) {
        // The conversion runs outside the lambda. Each call replaces the earlier failure, so only
        // the latest one survives.
        val info = networkFailure.toDownloadFailureInfo()
        val key = SessionKey(bookId, isForExport)
        sessions.computeIfPresent(key) { _, session ->
            session.copy(failure = info)
        }
    }

    fun getOngoingSource(bookId: Long, isForExport: Boolean): SourceInternal {
        // Falls back to Unknown when no session is open, including after track has removed it.
        val source = sessions[SessionKey(bookId, isForExport)]?.sourceInternal ?: SourceInternal.Unknown
        return source
    }

    fun recordCancel(bookId: Long, isForExport: Boolean, totalSizeBytes: Long) {
        track(bookId, isForExport, totalSizeBytes, "cancel")
    }

    fun recordFail(
        bookId: Long,
        isForExport: Boolean,
        totalSizeBytes: Long,
        error: DownloaderError,
    ) {
        // The HTTP code decides first. Only when fromHttpCode gives UNKNOWN is the reason mapped
        // instead, and reasons not listed still give UNKNOWN.
        val category =
            DownloadFailureCategory
                .fromHttpCode(error.httpResponseCode)
                .takeIf { it != DownloadFailureCategory.UNKNOWN }
                ?: when (error.reason) {
                    DownloadFailReason.NO_CONNECTION -> DownloadFailureCategory.NETWORK
                    DownloadFailReason.SERVER_ERROR -> DownloadFailureCategory.SERVER
                    DownloadFailReason.BAD_REQUEST -> DownloadFailureCategory.CLIENT
                    DownloadFailReason.SAVE_BOOK_ERROR,
                    DownloadFailReason.INSUFFICIENT_STORAGE_SPACE,
                    DownloadFailReason.CANT_SAVE_IN_EXTARNAL_STORAGE,
                    DownloadFailReason.WAIT_WIFI,
                    -> DownloadFailureCategory.LOCAL
                    else -> DownloadFailureCategory.UNKNOWN
                }
        // Every error field goes into the detail text through string templates, so null fields
        // show up as "null".
        val failureInfo =
            DownloadFailureInfo(
                category,
                "DownloaderError code=${error.errorCode} http=${error.httpResponseCode} reason=${error.reason} " +
                    "msg=${error.errorMesaage} cause=${error.cause}",
            )
        track(bookId, isForExport, totalSizeBytes, "fail", failureInfo)
    }

    /**
     * Overload for raw integer error codes. The category and the name in the detail text come from
     * two separate mappings.
     */
    fun recordFail(
        bookId: Long,
        isForExport: Boolean,
        totalSizeBytes: Long,
        errorCode: Int,
        throwable: Throwable? = null,
    ) {
        // For example, 14 gives NETWORK and -4 gives SERVER. Code 1 is named AUTHORIZATION in the
        // detail text but is not listed here, so it gets UNKNOWN.
        val category =
            when (errorCode) {
                19 -> DownloadFailureCategory.CLIENT
                13,
                12,
                28,
                16,
                9,
                26,
                -> DownloadFailureCategory.LOCAL
                14 -> DownloadFailureCategory.NETWORK
                15 -> DownloadFailureCategory.SERVER
                -3 -> DownloadFailureCategory.LOCAL
                -2 -> DownloadFailureCategory.LOCAL
                -4 -> DownloadFailureCategory.SERVER
                else -> DownloadFailureCategory.UNKNOWN
            }
        val detail =
            buildString {
                // For example, errorCode 15 with no throwable gives
                // "downloaderError=SERVER_ERROR", and an unlisted 99 gives
                // "downloaderError=code_99".
                append("downloaderError=")
                append(
                    when (errorCode) {
                        1 -> "AUTHORIZATION"
                        2 -> "MALFORMED_FILE"
                        3 -> "DOWNLOAD_LIMIT_REACHED"
                        19 -> "BAD_REQUEST"
                        13 -> "WAIT_WIFI"
                        12 -> "INSUFFICIENT_STORAGE_SPACE"
                        28 -> "CANT_SAVE_IN_EXTERNAL_STORAGE"
                        14 -> "NO_CONNECTION"
                        15 -> "SERVER_ERROR"
                        16 -> "SAVE_BOOK"
                        20 -> "NO_RELEASE_FILE"
                        21 -> "USER_HAS_NOT_BOOK"
                        22 -> "BOOK_NOT_FOUND"
                        23 -> "EMPTY_FILE"
                        24 -> "DRM_FILE"
                        25 -> "SUBSCRIPTION"
                        26 -> "FILE_NOT_RENAMED"
                        -3 -> "CANT_ACCESS_MEMORY"
                        -2 -> "PERMISSION_DENIED"
                        9 -> "INSUFFICIENT_SPACE"
                        -4 -> "INTERNAL_SERVER_ERROR"
                        else -> "code_$errorCode"
                    },
                )
                // Appends the throwable's toString, so the message includes its class name and
                // message.
                throwable?.let { append(" reason=$it") }
            }
        track(bookId, isForExport, totalSizeBytes, "fail", DownloadFailureInfo(category, detail))
    }

    fun recordSuccess(bookId: Long, isForExport: Boolean, totalSizeBytes: Long) {
        track(bookId, isForExport, totalSizeBytes, "success")
    }

    /**
     * This when is an expression with no else branch, so a new DownloadSourceType constant will
     * not compile until it is mapped here.
     */
    internal fun resolveArtType(type: DownloadSourceType): AnalyticArtType =
        when (type) {
            DownloadSourceType.WEBTOON_CHAPTER -> AnalyticArtType.WEBTOON_CHAPTER
            DownloadSourceType.PDF -> AnalyticArtType.PDF
            DownloadSourceType.AUDIO -> AnalyticArtType.AUDIO
            DownloadSourceType.EPUB,
            DownloadSourceType.ADDITIONAL_MATERIAL,
            DownloadSourceType.TEXT,
            -> AnalyticArtType.TEXT
        }

    /**
     * ADDITIONAL_MATERIAL and TEXT both report "fb3", while EPUB keeps its own "epub".
     */
    internal fun resolveFormat(type: DownloadSourceType): String =
        when (type) {
            DownloadSourceType.WEBTOON_CHAPTER -> "jpg"
            DownloadSourceType.PDF -> "pdf"
            DownloadSourceType.AUDIO -> "mp3"
            DownloadSourceType.EPUB -> "epub"
            DownloadSourceType.ADDITIONAL_MATERIAL,
            DownloadSourceType.TEXT,
            -> "fb3"
        }

    /**
     * Suspending pass-through, so the caller must be inside a coroutine.
     */
    internal suspend fun getArtFiles(book: BookInfoDomain, requestDataStrategy: RequestDataStrategy) =
        getArtFilesUseCase(book, requestDataStrategy)

    /** True when the book's files come through the art-file link service. */
    internal fun isArtFileAvailable(book: BookInfoDomain, artFiles: ArtFileListWrapper?): Boolean =
        isNeedToUseArtFileLinkUseCase(book, artFiles)

    private fun track(
        bookId: Long,
        isForExport: Boolean,
        fileSizeBytes: Long,
        result: String,
        failureInfo: DownloadFailureInfo? = null,
    ) {
        // The time is taken before the removal and the launch, so the reported end time does not
        // include the scheduling delay.
        val terminalUtcMs = timeUtils.getCurrentTime()
        val key = SessionKey(bookId, isForExport)
        // remove is atomic, so if two final calls race only one of them gets the session and the
        // other returns. With no open session nothing is reported.
        val session = sessions.remove(key) ?: return
        // Runs on the application scope with the IO dispatcher, so the report does not depend on
        // the caller's lifecycle. The block gets the removed session together with the values
        // captured here.
        applicationScopeProvider.applicationScope.launch(
            dispatcherProvider.io(),
            block = BookDownloadAnalyticsTrackerTrackClosure(
                session,
                result,
                this,
                bookId,
                failureInfo,
                fileSizeBytes,
                isForExport,
                terminalUtcMs,
            ),
        )
    }
}
