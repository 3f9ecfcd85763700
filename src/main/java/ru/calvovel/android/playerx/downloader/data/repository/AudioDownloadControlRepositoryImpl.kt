/*
 * Controls audio downloads through a media3 DownloadManager, sending requests to it and commands
 * to AudioDownloadService, and reports results as book download states and events. Each public
 * operation first waits in getInitializedDownloadManager until the manager is ready, then adds or
 * removes requests keyed by chapter id. Every request carries a JSON DownloadData payload that
 * later lookups read back to group downloads by book or to find fragments. Starting the service is
 * gated twice: availableStartService checks foreground rules, and serviceStatusAtomic, shared by
 * resumeDownload and setupServiceStatus, stops overlapping start commands.
 */
package ru.calvovel.android.playerx.downloader.data.repository

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.playerx.downloader.data.datasource.ChapterDownloadStatesCacheDataSource
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsFoundationUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.playerx.bookId
import ru.calvovel.android.playerx.downloader.R
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadDBDataSource
import ru.calvovel.android.playerx.downloader.data.datasource.DownloadStateDataSource
import ru.calvovel.android.playerx.downloader.domain.models.BookDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.ChapterDownloadState
import ru.calvovel.android.playerx.downloader.domain.models.DownloadBook
import ru.calvovel.android.playerx.downloader.domain.models.DownloadData
import ru.calvovel.android.playerx.downloader.domain.models.OtherBookEvent
import ru.calvovel.android.playerx.downloader.domain.models.getState
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.models.reasons.RemoveReason
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.repository.ServiceStatus
import ru.calvovel.android.playerx.downloader.extensions.getDownloadData
import ru.calvovel.android.playerx.downloader.extensions.toJson
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService
import ru.calvovel.android.commons.di.BuildVersionProvider
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * Each request id and custom cache key is the chapter id as a string, so the remove paths can turn
 * a Long chapter id back into the request id with toString.
 */
@UnstableApi
class AudioDownloadControlRepositoryImpl internal constructor(
    internal val context: Context,
    private val downloadManager: DownloadManager,
    private val coroutineScopeDispatcherProvider: CoroutineDispatcherProvider,
    private val audioDownloadStateRepository: AudioDownloadStateRepository,
    private val bookInfoRepository: BookInfoRepository,
    internal val downloadStateDataSource: DownloadStateDataSource,
    private val controlPlayerRepository: ControlPlayerRepository,
    internal val logger: Logger,
    private val activityShownObserver: ActivityShownObserver,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val buildVersionProvider: BuildVersionProvider,
    private val getBookWithoutDetailsFoundationUseCase: GetBookWithoutDetailsFoundationUseCase,
    private val snackbarDependencyProvider: SnackbarDependencyProvider,
    private val resourceProvider: ResourceProvider,
    private val downloadDBDataSource: DownloadDBDataSource,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val chapterDownloadStatesCacheDataSource: ChapterDownloadStatesCacheDataSource
) : AudioDownloadControlRepository {

    /**
     * Holds the last known service state. resumeDownload sets it to CREATING while it sends a
     * start command, and setupServiceStatus overwrites it when the status changes elsewhere.
     */
    private val serviceStatusAtomic = AtomicReference(ServiceStatus.NONE)

    override suspend fun cancelActiveDownloads(reason: CancelReason) {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // The book is taken from the first current download only; if nothing is queued the
            // method returns early and emits no Canceled state.
            val downloadData =
                getInitializedDownloadManager().currentDownloads.firstOrNull()?.request?.getDownloadData() ?: return@withContext
            val bookId = downloadData.bookId
            withContext(coroutineScopeDispatcherProvider.ui()) {
                // Downloads are paused through the service before the requests are removed. The
                // service call needs the UI dispatcher.
                tryBackgroundFirst { foreground ->
                    DownloadService.sendPauseDownloads(context, AudioDownloadService::class.java, foreground)
                }
            }
            // Completed downloads are kept, and only queued, running or failed requests are
            // dropped.
            getInitializedDownloadManager().currentDownloads.filter { download -> download.state != Download.STATE_COMPLETED }
                .forEach { download -> remove(download.request.id.toLong()) }
            downloadStateDataSource.emitBookDownloadState(BookDownloadState.Canceled(bookId, reason))
        }
    }

    override suspend fun cancelBookDownload(bookId: Long, reason: CancelReason) {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // The Canceled state is emitted even when no download of this book was found, so
            // callers always get a result event.
            getInitializedDownloadManager().currentDownloads.map { it.getState() }
                .filter { it.bookId == bookId }
                .filter { it !is ChapterDownloadState.Downloaded }
                .forEach { state -> remove(state.chapterId.toLong()) }
            downloadStateDataSource.emitBookDownloadState(BookDownloadState.Canceled(bookId, reason))
        }
    }

    override suspend fun cancelChapterDownload(chapterIds: List<Long>) {
        chapterIds.forEach { chapterId ->
            remove(chapterId)
        }
    }

    override suspend fun download(downloadBook: DownloadBook, sourceInternal: SourceInternal): Boolean {
        logger.d(LOGGER_TAG, "exec download method")

        return withContext(coroutineScopeDispatcherProvider.io()) {
            val downloadManager = getInitializedDownloadManager()
            val isDownloadManagerIdle = downloadManager.isIdle
            val hasFragment = downloadBook.chapterList.any { it.isFragment }
            // An empty chapter list is treated as a failed network fetch: the user sees a
            // book-specific "no network" snackbar and nothing is queued.
            if (downloadBook.chapterList.isEmpty()) {
                logger.d("downloadBook.chapterList is Empty")
                showNotInternetMsg(downloadBook.bookId)
                return@withContext false
            }
            // Chapters that audioDownloadStateRepository says need no download are skipped. If
            // none remain, the call returns false with no message.
            val chapterList = downloadBook.chapterList.filter { audioDownloadStateRepository.shouldDownload(it.chapterId) }
            if (chapterList.isEmpty()) {
                return@withContext false
            }

            // When this request has no fragment chapter, any fragment download stored earlier for
            // the book is removed, so a full download replaces a fragment.
            if (!hasFragment) {
                removeChapterFragment(downloadBook.bookId)
            }
            chapterList.forEach { chapter ->
                val downloadData = DownloadData(
                    downloadBook.bookId,
                    chapter.title,
                    downloadBook.title,
                    chapter.isFragment
                )
                // The JSON payload is stored in the request so later lookups can recover bookId,
                // titles and the fragment flag.
                addToDownload(chapter.chapterId.toString(), chapter.url, downloadData.toJson())
                // If the manager was idle before this call, it is paused after each add, so the
                // new requests don't start on their own before the service start below.
                if (isDownloadManagerIdle) {
                    getInitializedDownloadManager().pauseDownloads()
                }
            }
            // Returns true only when the service could be asked to resume. Otherwise the same book
            // is queued for a retry once an activity is shown, and false is returned.
            if (availableStartService()) {
                resumeDownload()
                downloadStateDataSource.emitBookDownloadState(BookDownloadState.StartDownload(downloadBook.bookId))
                logger.d(LOGGER_TAG, "Start download ${downloadBook.bookId}")
                true
            } else {
                logger.d(LOGGER_TAG, "Don't start download. Download in current state is unavailable")
                // Retry the download once an activity is shown again
                activityShownObserver.performAction {
                    // The retry runs in the application scope, so it is not tied to the caller's
                    // coroutine.
                    applicationScopeProvider.getApplicationScope().launch(coroutineScopeDispatcherProvider.io()) {
                        download(downloadBook)
                    }
                }
                false
            }
        }
    }

    override suspend fun removeBook(bookId: Long, removeReason: RemoveReason) {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // Every chapter of the book is removed, downloaded ones too. If the book had none,
            // playback is left alone and no Removed state is emitted.
            val chapterIds = getAllChapterStateByBook(bookId).toList()
            chapterIds.forEach { chapter -> remove(chapter.chapterId.toLong()) }
            if (chapterIds.isEmpty()) {
                return@withContext
            }
            // Playback is stopped only if the player's current item belongs to this book.
            stopIfBookPlaying(bookId)
            downloadStateDataSource.emitBookDownloadState(BookDownloadState.Removed(bookId, removeReason))
        }
    }

    override suspend fun removeChapter(chapterIds: List<Long>) {
        chapterIds.forEach { chapterId -> remove(chapterId) }
    }

    override suspend fun removeChapterFragment(bookId: Long) {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // Only the first download flagged as a fragment is removed. A request id that does not
            // parse as a Long ends the call silently.
            val fragmentChapterId = getAllChapterByBook(bookId)
                .find { it.request.getDownloadData().isFragment }?.request?.id ?: return@withContext
            val id = fragmentChapterId.toLongOrNull() ?: return@withContext
            // The RemovedFragment event is emitted before the request is actually removed.
            downloadStateDataSource.emitOtherBookEvent(OtherBookEvent.RemovedFragment(bookId))
            remove(id)
        }
    }

    override suspend fun removeSubscriptionBooks() {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // Only fully downloaded books are checked. A book is removed only if its info is
            // found, it came from a subscription and it is not owned; books with no info are kept.
            audioDownloadStateRepository.completeDownloadBookIds.forEach { bookId ->
                val book = bookInfoRepository.getListBookInfoById(bookId)
                if (book != null && book.bookGotBySubscr && !book.isMine) {
                    removeBook(bookId, RemoveReason.AUTO)
                }
            }
        }
    }

    override suspend fun getChapterFileIds(bookId: Long): Set<Long> =
        chapterDownloadStatesCacheDataSource.getChapterFileIds(bookId)

    override suspend fun getUncompletedChapterFileIds(bookId: Long): Set<Long> =
        chapterDownloadStatesCacheDataSource.getUncompletedChapterFileIds(bookId)

    override suspend fun getCompletedChapterFileIds(bookId: Long): Set<Long> =
        chapterDownloadStatesCacheDataSource.getCompletedChapterFileIds(bookId)

    override fun setupServiceStatus(serviceStatus: ServiceStatus) {
        serviceStatusAtomic.set(serviceStatus)
    }

    override suspend fun tryResumeDownloads() {
        withContext(coroutineScopeDispatcherProvider.io()) {
            // Any failure, including from the service start, is swallowed here, and nothing is
            // resumed when no downloads are queued.
            runCatching {
                if (getInitializedDownloadManager().currentDownloads.isNotEmpty()) {
                    resumeDownload()
                }
            }
        }
    }

    private suspend fun addToDownload(chapterId: String, uri: Uri, data: String) {
        // shouldDownload is checked again for each chapter just before the request is built.
        val shouldDownload = audioDownloadStateRepository.shouldDownload(chapterId.toLong())
        if (shouldDownload) {
            // A custom cache key equal to the chapter id makes the cache entry depend on the
            // chapter rather than on the URL.
            val downloadRequest = DownloadRequest.Builder(chapterId, uri)
                .setData(data.encodeToByteArray())
                .setCustomCacheKey(chapterId)
                .build()
            logger.d(LOGGER_TAG, "Add to download chapter $chapterId")
            getInitializedDownloadManager().addDownload(downloadRequest)
        }
    }

    private suspend fun availableStartService(): Boolean {
        val appInForeground = isAppInForeground()
        logger.d(LOGGER_TAG, "App in foreground = $appInForeground")
        // Above Android 7.1 a service may only be started while the app is in foreground
        val allowStart =
            !(buildVersionProvider.buildVersionSdk > Build.VERSION_CODES.N_MR1 && !appInForeground)
        return allowStart
    }

    internal suspend fun getAllChapterByBook(bookId: Long): Sequence<Download> =
        withContext(coroutineScopeDispatcherProvider.io()) {
            // Every stored download's payload is parsed to match the book, so the cost grows with
            // the total number of downloads.
            getAllDownloads().filter { it.request.getDownloadData().bookId == bookId }
        }

    private suspend fun getAllChapterStateByBook(bookId: Long): Sequence<ChapterDownloadState> =
        withContext(coroutineScopeDispatcherProvider.io()) {
            getAllDownloads()
                .map { it.getState() }
                .filter { it.bookId == bookId }
        }

    private suspend fun getAllDownloads(): Sequence<Download> =
        withContext(coroutineScopeDispatcherProvider.io()) {
            // The result is unused; the call only waits until the manager is initialized before
            // its database is read.
            getInitializedDownloadManager()
            // The lazy read is tried first. If it throws, the error goes to Crashlytics with a
            // snackbar in debuggable builds, and if it fails or returns null the eager
            // getAllDownloads is used instead.
            runCatching { downloadDBDataSource.getAllDownloadsLazy() }.onFailure {
                firebaseCrashlytics.recordException(it)
                if (appConfigurationProvider.buildType().isDebuggable()) {
                    snackbarDependencyProvider.showMessage("Ошибка ленивого получения списка загруженных книг. Сообщите разработчику")
                }
            }.getOrNull() ?: downloadDBDataSource.getAllDownloads()
        }

    /**
     * Suspends until the manager reports onInitialized. The listener removes itself after it
     * fires, and it is also removed if the caller is cancelled, so waiting callers leave no
     * listeners behind.
     */
    override suspend fun getInitializedDownloadManager(): DownloadManager = suspendCancellableCoroutine { continuation ->
        if (downloadManager.isInitialized) {
            continuation.safeResume(downloadManager)
        } else {
            val downloadManagerListener = object : DownloadManager.Listener {
                override fun onInitialized(downloadManager: DownloadManager) {
                    downloadManager.removeListener(this)
                    continuation.safeResume(downloadManager)
                }
            }
            downloadManager.addListener(downloadManagerListener)
            continuation.invokeOnCancellation { downloadManager.removeListener(downloadManagerListener) }
        }
    }

    private suspend fun isAppInForeground(): Boolean = withContext(coroutineScopeDispatcherProvider.ui()) {
        runCatching {
            // If the memory-state query throws, the app is treated as being in foreground, which
            // allows a service start.
            val appProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(appProcessInfo)
            appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }.getOrElse { true }
    }

    private suspend fun remove(chapterId: Long) {
        // removeDownload is called on the UI dispatcher with the chapter id as the request id.
        withContext(coroutineScopeDispatcherProvider.ui()) {
            getInitializedDownloadManager().removeDownload(chapterId.toString())
        }
    }

    internal suspend fun resumeDownload() {
        // The previous status is kept so it can be restored below. If another call already set
        // CREATING, this one does nothing.
        val serviceStatus = serviceStatusAtomic.getAndSet(ServiceStatus.CREATING)
        logger.d(LOGGER_TAG, "resumeDownload. Status = $serviceStatus")
        // Guards against overlapping service start requests. While the status is CREATING, further
        // resume calls return without sending anything. The status stays CREATING until
        // setupServiceStatus replaces it, or is restored if no start command could be sent.
        if (serviceStatus == ServiceStatus.CREATING) {
            logger.d(LOGGER_TAG, "Service in creating. Return")
            return
        }
        serviceStatusAtomic.set(ServiceStatus.CREATING)
        var started = false
        withContext(coroutineScopeDispatcherProvider.ui()) {
            if (availableStartService()) {
                logger.d(LOGGER_TAG, "availableStartService for resume download")
                // started becomes true only after a send returns normally, either in background or
                // in the foreground retry.
                tryBackgroundFirst { foreground ->
                    DownloadService.sendResumeDownloads(context, AudioDownloadService::class.java, foreground)
                    started = true
                }
            } else {
                logger.d(LOGGER_TAG, "restricted StartService for resume download")
            }
        }
        // If no command was sent, the previous status comes back only if the status is still
        // CREATING. Example: NONE becomes CREATING, both sends throw, and it returns to NONE. If
        // setupServiceStatus changed it meanwhile, that newer value stays.
        if (!started) {
            serviceStatusAtomic.compareAndSet(ServiceStatus.CREATING, serviceStatus)
        }
    }

    private suspend fun showNotInternetMsg(bookId: Long) {
        // The title comes from cache only; if it is missing, the message is built with an empty
        // book name.
        val bookName = getBookWithoutDetailsFoundationUseCase(
            bookId,
            requestDataStrategy = RequestDataStrategy.FORCE_CACHE
        )?.title ?: ""

        val message =
            "${resourceProvider.getString(R.string.book_download_error, bookName)}. ${resourceProvider.getString(R.string.network_not_available)}"
        snackbarDependencyProvider.showMessage(message)
    }

    private suspend fun stopIfBookPlaying(bookId: Long) {
        withContext(coroutineScopeDispatcherProvider.ui()) {
            // A missing media controller or current item means nothing is playing, so nothing is
            // stopped.
            val mediaItem = controlPlayerRepository.mediaControllerFlow.value?.run {
                currentMediaItem
            }
            val playingBookId = mediaItem?.bookId ?: return@withContext
            if (playingBookId == bookId) {
                controlPlayerRepository.stop()
            }
        }
    }

    // Runs the block in background mode first; on IllegalStateException retries it in foreground mode
    private inline fun tryBackgroundFirst(
        crossinline block: (Boolean) -> Unit,
    ) {
        // Background mode is tried first. An IllegalStateException leads to one retry in
        // foreground mode, whose failure is swallowed; other errors are only logged and never
        // retried.
        runCatching {
            block.invoke(false)
        }.onFailure {
            when (it) {
                is IllegalStateException -> {
                    logger.e(it, LOGGER_TAG, "tryBackgroundFirst")
                    runCatching {
                        block.invoke(true)
                    }
                }

                else -> logger.e(it, LOGGER_TAG, "tryBackgroundFirst")
            }
        }
    }

    private companion object {
        private const val LOGGER_TAG = "player_x"
    }
}
