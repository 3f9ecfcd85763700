/*
 * Turns download failures and unmet requirements reported by the media3 DownloadManager into user
 * messages, logs, Crashlytics records and follow-up actions on the download repository.
 * handleException routes one failed Download. Lost audio access drops the whole book, and a
 * corrupted chapter is removed and queued again. Other failures cancel the chapter and show a
 * message, which is parsed from the HTTP error body when there is one. handleNotEnoughSpace and
 * handleWaitRequirement react to storage and network conditions. Repository calls run in
 * coroutines on the shared scope, so they complete after the handler method has returned.
 */
package ru.calvovel.android.playerx.downloader.service

import android.os.Build
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.scheduler.Requirements
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.resources.ResourceManager
import ru.calvovel.android.core.utils.extensions.removeSid
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.exceptions.AudioUrlResolveException
import ru.calvovel.android.playerx.downloader.data.ReloadDataByErrorHolder
import ru.calvovel.android.playerx.downloader.domain.models.AudioDownloadError
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadChapter
import ru.calvovel.android.playerx.downloader.domain.models.DownloadData
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.usecase.SetDownloadFailedReasonUseCase
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData
import ru.calvovel.android.playerx.downloader.extensions.isExceptionForDeleteChapter
import ru.calvovel.android.playerx.downloader.service.exceptions.NotEnoughSpaceException
import ru.calvovel.android.commons.di.BuildVersionProvider

/**
 * The default scope runs on the io dispatcher and is never cancelled in this class, so launched
 * repository work outlives each handler call.
 */
@UnstableApi
class AudioDownloadErrorHandler(
    internal val downloadControlRepository: AudioDownloadControlRepository,
    internal val snackbarDependencyProvider: SnackbarDependencyProvider,
    internal val resourceManager: ResourceManager,
    private val coroutineScopeDispatcherProvider: CoroutineDispatcherProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val logger: Logger,
    private val reloadDataByErrorHolder: ReloadDataByErrorHolder,
    private val scope: CoroutineScope = CoroutineScope(coroutineScopeDispatcherProvider.io()),
    internal val setDownloadFailedReasonUseCase: SetDownloadFailedReasonUseCase,
    private val buildVersionProvider: BuildVersionProvider
) {
    /**
     * Error bodies may carry fields not declared in AudioDownloadError. ignoreUnknownKeys stops
     * those fields from making decoding throw, which would otherwise yield null and the generic
     * message.
     */
    private val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Held for the whole report plus the 3000 ms delay in handleNotEnoughSpace, so it throttles
     * repeated out-of-space reports.
     */
    private val mutexNotEnoughSpace = Mutex()

    /**
     * Maps the server error code to a string resource, formats it with the book title, then logs
     * it, stores it as the book's failure reason and shows it. A null error, meaning no parseable
     * body, falls to the generic download error, as do code 1 and any unlisted code such as 2.
     */
    private fun handleCatalitError(error: AudioDownloadError?, downloadData: DownloadData) {
        val bookTitle = downloadData.bookTitle

        val errorMessage = when (error?.errorCode) {
            7 -> ru.calvovel.android.strings.R.string.book_download_error_limit_reached
            3 -> ru.calvovel.android.strings.R.string.book_download_error_no_release_file
            4 -> ru.calvovel.android.strings.R.string.book_download_error_user_has_no_book
            5 -> ru.calvovel.android.strings.R.string.book_download_error_book_not_found
            8 -> ru.calvovel.android.strings.R.string.book_download_error_drm_file
            6 -> ru.calvovel.android.strings.R.string.book_download_error_empty_file
            1 -> ru.calvovel.android.strings.R.string.book_download_error
            else -> ru.calvovel.android.strings.R.string.book_download_error
        }

        // A null title becomes an empty string, so formatting never receives null.
        val message = resourceManager.getFormattedString(errorMessage, bookTitle.orEmpty())
        logError(downloadData, message)
        setDownloadFailedReasonUseCase(downloadData.bookId, message, false)
        snackbarDependencyProvider.showMessage(message)
    }

    private fun isNoAudioAccess(throwable: Throwable): Boolean {
        return throwable is AudioUrlResolveException.NoAccess
    }

    internal fun logError(downloadData: DownloadData, message: String, throwable: Exception? = null) {
        logger.e(throwable, "download_audiobook_error", "Error download audiobook, $downloadData. $message")
    }

    fun handleException(
        exception: Exception?,
        download: Download,
        sourceInternal: SourceInternal?
    ) {
        // A Download that failed without an exception has nothing to handle.
        if (exception == null) return

        val downloadData = download.request.getDownloadData()

        val noAudioAccess = isNoAudioAccess(exception)
        // Lost access ends the book entirely: it is cancelled with reason ERROR and then removed,
        // in that order within one coroutine, and no snackbar is shown here.
        if (noAudioAccess) {
            logError(downloadData, "No audio access. Player handle this.")

            scope.launch {
                downloadControlRepository.apply {
                    cancelBookDownload(downloadData.bookId, CancelReason.ERROR)
                    removeBook(downloadData.bookId, RemoveReason.AUTO)
                }
            }
            return
        }

        logger.d("Download exception")
        logger.d("Download data: $downloadData")
        logger.d("Url: ${download.request.uri.removeSid()}")

        // Every exception past the access check is recorded as a non-fatal tagged with info
        // priority, including ones that are then retried.
        firebaseCrashlytics.setCustomKey("non_fatal_priority", "info")
        firebaseCrashlytics.recordException(exception)

        // shouldTryReloadChapter is consulted only when the exception qualifies for chapter
        // deletion, because && stops at a false left side. When it refuses, the chapter is
        // cancelled like any other failure.
        if (exception.isExceptionForDeleteChapter() &&
            reloadDataByErrorHolder.shouldTryReloadChapter(false, download.request.id)
        ) {
            logError(downloadData, "Corrupted chapter. Exception for delete chapter and try load again", exception)
            // The chapter is removed first and then queued again as a one-chapter DownloadBook
            // that reuses the request's id, uri and stored titles. A null source is passed as
            // Unknown.
            scope.launch {
                val removeChapterId = download.request.id
                downloadControlRepository.removeChapter(listOf(removeChapterId.toLong()))
                downloadControlRepository.download(
                    DownloadBook(
                        bookId = downloadData.bookId,
                        chapterList = listOf(
                            DownloadChapter(
                                chapterId = download.request.id.toLong(),
                                title = downloadData.chapterTitle,
                                url = download.request.uri,
                                isFragment = downloadData.isFragment
                            )
                        ),
                        title = downloadData.bookTitle
                    ), sourceInternal ?: SourceInternal.Unknown
                )
            }
            // Returning here skips the user message, since the retry takes its place.
            return
        } else {
            // The cancel runs asynchronously, so the message below may appear before the
            // repository has cancelled the chapter.
            val cancelChapterId = download.request.id
            scope.launch {
                downloadControlRepository.cancelChapterDownload(listOf(cancelChapterId.toLong()))
            }
        }

        // Only HTTP response-code failures have a body to parse. Everything else gets the generic
        // message without storing a failure reason.
        if (exception !is HttpDataSource.InvalidResponseCodeException) {
            logError(downloadData, "Unhandled exception", exception)
            snackbarDependencyProvider.showMessage(
                resourceManager.getFormattedString(
                    ru.calvovel.android.strings.R.string.book_download_error,
                    downloadData.bookTitle.orEmpty()
                )
            )
            return
        }

        // Any failure, in decoding the bytes or the JSON, becomes null and so leads to the generic
        // message in handleCatalitError.
        val downloadError = runCatching {
            val responseBody = exception.responseBody.decodeToString()
            json.decodeFromString<AudioDownloadError>(responseBody)
        }.getOrNull()
        handleCatalitError(downloadError, downloadData)
    }

    /**
     * Suppose three calls arrive within one second. The first takes the lock, records the
     * exception, runs the ui block and waits 3000 ms, while the other two fail tryLock and return
     * silently. A call after that wait ends reports again.
     */
    fun handleNotEnoughSpace(downloadManager: DownloadManager) {
        scope.launch {
            // tryLock checks and takes the lock in one step, so only one coroutine per burst
            // gets past it and reports.
            if (!mutexNotEnoughSpace.tryLock()) {
                return@launch
            }

            try {
                firebaseCrashlytics.setCustomKey("non_fatal_priority", "info")
                firebaseCrashlytics.recordException(NotEnoughSpaceException())
                // The block built from downloadManager and this handler runs on the ui dispatcher
                // while the lock is still held.
                withContext(
                    coroutineScopeDispatcherProvider.ui(),
                    AudioDownloadErrorHandlerHandleNotEnoughSpaceClosure1x1x1(
                        downloadManager,
                        this@AudioDownloadErrorHandler
                    )
                )
                delay(DELAY_BETWEEN_NO_ENOUGH_SPACE_ERROR)
            } finally {
                // finally releases the lock even if the coroutine is cancelled during the delay,
                // so later reports are not blocked for good.
                mutexNotEnoughSpace.unlock()
            }
        }
    }

    /**
     * Does nothing when the manager is not waiting or has no current download. Only the first
     * current download's book gets the message and failure reason.
     */
    fun handleWaitRequirement(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
        if (waitingForRequirements) {
            val download = downloadManager.currentDownloads.firstOrNull()
            val downloadData = download?.request?.getDownloadData() ?: return
            var addedMsg = ""
            // The network check comes first. If notMetRequirements holds both the NETWORK and
            // NETWORK_UNMETERED bits, the generic error plus the network-unavailable text is
            // chosen. With only the NETWORK_UNMETERED bit, the no-wifi message is used and
            // addedMsg stays empty.
            val errorMessage = when {
                (downloadManager.notMetRequirements and Requirements.NETWORK) != 0 -> {
                    addedMsg = resourceManager.getString(ru.calvovel.android.strings.R.string.network_not_available)

                    logger.i(
                        "logs4support::",
                        "Error with connection for downloading ${downloadData.bookId}. $addedMsg"
                    )

                    ru.calvovel.android.strings.R.string.book_download_error
                }

                (downloadManager.notMetRequirements and Requirements.NETWORK_UNMETERED) != 0 -> {
                    ru.calvovel.android.strings.R.string.book_download_no_wifi_error
                }

                else -> {
                    ru.calvovel.android.strings.R.string.book_download_error
                }
            }

            val message = resourceManager.getFormattedString(errorMessage, downloadData.bookTitle.orEmpty())

            setDownloadFailedReasonUseCase(downloadData.bookId, message, false)

            // On API 33 (TIRAMISU) and above, active downloads are also cancelled with reason
            // WAIT_REQUIREMENTS rather than left waiting.
            if (buildVersionProvider.buildVersionSdk >= Build.VERSION_CODES.TIRAMISU) {
                scope.launch {
                    downloadControlRepository.cancelActiveDownloads(CancelReason.WAIT_REQUIREMENTS)
                }
            }

            // addedMsg follows the formatted message after a period and is empty unless the
            // network branch ran.
            snackbarDependencyProvider.showMessage("$message. $addedMsg")
        }
    }

    companion object {
        /**
         * Milliseconds the not-enough-space lock stays held after a report.
         */
        private const val DELAY_BETWEEN_NO_ENOUGH_SPACE_ERROR = 3000L
    }
}
