package ru.calvovel.android.downloader.book

import androidx.annotation.WorkerThread
import com.downloader.UrlResolveException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.utils.FileUtils
import ru.calvovel.android.core.utils.getImmutableMapEntry
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.downloader.utils.IntIdGenerator
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.strings.R

object LTBookDownloadManager : DownloaderService.Listener, PurchaseListener, KoinComponent {

    private var isInitialized = false

    // download items by item id
    private val downloadItems: ConcurrentHashMap<Int, DownloadItem> = ConcurrentHashMap()

    // retry counts by item id
    private val chapterDownloadJobs: ConcurrentHashMap<Int, Int> = ConcurrentHashMap()
    private val delegates = DelegatesHolder<Delegate>()
    private val listeners = CopyOnWriteArraySet<Long>()
    private val downloadingBookIds: ConcurrentHashMap.KeySetView<Long, Boolean> = ConcurrentHashMap.newKeySet()
    private val idGenerator = IntIdGenerator()
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val job: CompletableJob = SupervisorJob()

    private val dependencyProvider by getKoin().inject<CommonDependencyProvider>()
    private val getArtFilesUseCase by getKoin().inject<GetArtFilesUseCase>()
    private val pdfFileNameScenario by getKoin().inject<GetDownloadPdfFileNameScenario>()
    private val bookRepository by getKoin().inject<BookRepository>()

    /**
     * Both scopes share one SupervisorJob, so a failing child does not cancel the other launched
     * jobs.
     */
    private val notificationScope = CoroutineScope(mainDispatcher + job)
    private val downloadScope = CoroutineScope(Dispatchers.IO + job)
    private val nextDownloadChooser = getKoin().get<NextDownloadChooser>()
    private val pathGenerator = getKoin().get<LtBookPathGenerator>()

    suspend fun getPdfPathOldWay(bookInfo: BookInfoDomain): String {
        val bookPath = pathGenerator.getEBookFilePath(bookInfo, false)
        val fileName = pdfFileNameScenario.invoke(1, true, bookInfo)
        return "$bookPath${File.separator}$fileName"
    }

    fun getProgressForBook(bookId: Long): Map.Entry<Long, Long>? {
        downloadItems.values.forEach { item ->
            if (item.itemId == bookId) {
                val totalChapterProgress = item.totalProgress
                // Chapter progress is used only when the item has a nonzero total. For
                // totalProgress (2, 10) and chapterProgress.first 1 the entry is (3, 10).
                // Otherwise the check falls through to the audio state.
                if (totalChapterProgress.second != null && totalChapterProgress.second != 0L) {
                    val totalChapters = totalChapterProgress.second ?: 1L
                    val currentDownloadedChapterProgress = item.chapterProgress
                    val currentProgress = totalChapterProgress.first + currentDownloadedChapterProgress.first
                    return getImmutableMapEntry(currentProgress, totalChapters)
                }
            }
        }
        val downloadState = audioDownloadStateRepository.getBookDownloadStateForDownloadingBook(bookId)
        if (downloadState != null) {
            // Audio progress is reported against a total of 100. A progress of 40 gives the entry
            // (40, 100).
            return getImmutableMapEntry(downloadState.progress.toLong(), 100L)
        }
        return null
    }

    fun downloadBook(itemId: Long, force: Boolean, source: SourceInternal, isAutoDownload: Boolean) {
        // A book is skipped if any item of it is already queued, or if its id is already marked as
        // downloading.
        val exitingItem = downloadItems.values.find { it.getItemId() == itemId }
        if (exitingItem != null) { // book is already in downloading state
            return
        }
        if (downloadingBookIds.contains(itemId)) {
            return
        }
        analyticsTracker.recordStart(itemId, force, source)

        if (!FileUtils.isExternalStorageWritable()) {
            trackDownloadFailure(itemId, "Failed to get external storage files directory")

            val priorityKey = "non_fatal_priority"
            val priorityError = "error"
            val exception = RuntimeException("Failed to get external storage files directory")

            FirebaseCrashlytics.getInstance().setCustomKey(priorityKey, priorityError)
            FirebaseCrashlytics.getInstance().recordException(exception)

            dependencyProvider.provideExtendedUi().showSnackbarMessage(CoreDependencyStorage.coreDependency.context, R.string.catalit_book_cant_load_storage_error)

            // The id is removed here so that the book is not left marked as downloading after the
            // storage check fails.
            downloadingBookIds.remove(itemId)

            //notify listeners
            notifyBookDownloadFail(itemId, -3, null)
            logger.i("logs4support::", " Permissions granted, but memory unavailable. Stopping.")
            return
        }

        // Forced downloads are never added to downloadingBookIds. They get no removal hook and no
        // DOWNLOADING notification.
        if (!force) {
            downloadingBookIds.add(itemId)
        }

        val pipelineJob = downloadScope.launch(
            block = LTBookDownloadManagerDownloadBookPipelineJobClosure(force, isAutoDownload, itemId)
        )

        if (!force) {
            // When the pipeline completes, this hook is attached to clear the item with its id.
            pipelineJob.invokeOnCompletion(DownloadRemovalOnError(itemId))

            // Null delegates are pruned before the state change is sent to the rest.
            delegates.removeNulled()

            delegates.forAllDo { delegate: Delegate? ->
                if (delegate != null) {
                    delegate.bookDownloadStateChanged(itemId, DownloadState.DOWNLOADING)
                }
            }
        }
    }

    fun hasAudioBookSubscriptionFiles(bookId: Long): Boolean {
        // The listeners set holds book ids, so this is a plain membership check.
        return listeners.contains(bookId)
    }

    /**
     * Indicates whether downloaded books and completely downloaded audiobooks both exist
     */
    fun hasDownloadedBooks(): Boolean {
        val downloadedBookIds = downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock()
        val downloadedAudiobookIds = audioDownloadStateRepository.getCompleteDownloadBookIds()
        return downloadedBookIds.isNotEmpty() && downloadedAudiobookIds.isNotEmpty()
    }

    /**
     * A fragment audio file exists if the book is not mine, was not got by subscription,
     * is downloaded and is an audio book.
     */
    fun hasFragmentAudioFile(book: BookInfoDomain): Boolean =
        (!book.isMine() && !book.isBookGotBySubsc() && book.isDownloaded()) && book.isAnyAudio()

    /**
     * Indicates if an audio book is downloaded
     * @param bookId book id
     */
    fun isAudioBookDownloaded(bookId: Long) = audioDownloadStateRepository.isBookDownloaded(bookId)

    /**
     * Indicates if an audio book is downloaded partially
     * @param bookId book id
     */
    fun isAudioBookDownloadedPartially(bookId: Long) = audioDownloadStateRepository.isBookDownloadedPartially(bookId)

    /**
     * Indicates if an book is downloaded
     * @param bookId
     * @return true if the book or its parent webtoon is downloaded to the device; otherwise, false
     */
    fun isBookDownloaded(bookId: Long): Boolean {
        return downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock().any {
            it.artId == bookId || it.parentWebtoonId == bookId
        }
    }

    /**
     * Whether the book is being downloaded now, as a book or as audio files.
     * @param bookId art ID
     */
    fun isDownloadingInProgress(bookId: Long) = downloadingBookIds.contains(bookId) || audioDownloadStateRepository.isBookDownloading(bookId)

    /**
     * Fetches the book sources list from the cache.
     */
    suspend fun getServerBookSourcesFromCache(bookId: Long): ArtFileListWrapper? {
        val miniBook = bookRepository.getMiniBookFromDatabase(bookId) ?: return null //fetch from db, not internet
        return getArtFilesUseCase(miniBook, RequestDataStrategy.FORCE_CACHE).rightOrNull()
    }

    @WorkerThread
    suspend fun getTotalBookProgressInBytes(bookId: Long): Pair<Long, Long> {
        // Only the database and the cache are read. With no cached book or sources the result is
        // (0, 0).
        val sources = getServerBookSourcesFromCache(bookId) ?: return Pair(0L, 0L)
        // The first value is always 0. Files of 100 and 250 bytes give (0, 350).
        val value = sources.getAllArtFiles().sumOf { it.sizeInBytes }
        return Pair(0L, value)
    }

    override fun onDownloadCanceled(taskId: Int) {
        // Only items whose downloadTaskId matches are handled, so a task id with no item is
        // ignored.
        val cancelledItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        logger.i("Service download was cancelled")
        cancelledItem?.let { item ->
            cancelDownloadTextBookOrAdditionalMaterial(item.itemId)
        }
    }

    override fun onDownloadCompleted(taskId: Int, downloadTask: DownloadTask) {
        val completeItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        completeItem?.let { item ->
            logger.d("onDownloadComplete book: ${item.itemId}, chapter: ${item.chapter}, file: ${downloadTask.fullPath}")
            // Clearing the retry count means a later download of the same item id starts again
            // from zero tries.
            chapterDownloadJobs.remove(item.id)
            downloadItems.remove(item.id)
            if (item.sourceType == DownloadSourceType.ADDITIONAL_MATERIAL) {
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure2(item, downloadTask))
            } else {
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure(item, downloadTask))
                // isInitialized is cleared only once the last tracked item has finished, and only
                // on the non-additional-material path.
                if (downloadItems.isEmpty()) {
                    isInitialized = false
                }
            }
        }
    }

    /**
     * On a 410 error the download is retried up to four times.
     */
    override fun onDownloadFailed(taskId: Int, reason: DownloaderError) {
        // Every failure clears isInitialized, including failures that lead to a retry.
        isInitialized = false
        val erroredItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        // A retry is only considered for an item that still has download info and failed with HTTP
        // 410; every other failure is reported straight away.
        if (erroredItem?.downloadItemInfo != null && reason.httpResponseCode == 410) {
            // A 410 caused by UrlResolveException is not retried and goes on to the failure path
            // below.
            if (reason.cause !is UrlResolveException) {
                val id = erroredItem.id
                val currentTries = chapterDownloadJobs[id] ?: 0
                // The count is kept per item id. Tries 0 to 3 schedule a retry, so an item gets at
                // most four retries and its fifth 410 is reported as a failure.
                if (currentTries < 4) {//schedule retry
                    chapterDownloadJobs[id] = currentTries + 1
                    val previousTaskId = erroredItem.downloadTaskId
                    downloadScope.launch(
                        block = LTBookDownloadManagerScheduleDownloadRetryClosure(erroredItem, previousTaskId, reason)
                    )
                    // Returning here leaves the item in downloadItems and its book in
                    // downloadingBookIds, so the book still counts as downloading while the retry
                    // runs.
                    return
                }
            }
        }

        // The failed item is removed before its siblings are collected, so it is never counted
        // among the chapters still pending.
        if (erroredItem != null) {
            chapterDownloadJobs.remove(erroredItem.id)
            downloadItems.remove(erroredItem.id)
        }

        // This collects the items of the same book that are still queued. For a webtoon these are
        // its remaining chapters.
        val chapterItemsMap = mutableMapOf<Int, DownloadItem>().apply {
            downloadItems.forEach { entry ->
                if (entry.value.itemId == erroredItem?.itemId) {
                    put(entry.key, entry.value)
                }
            }
        }
        val chapterItems = chapterItemsMap.size

        erroredItem?.itemId?.let { id ->
            downloadingBookIds.remove(id)
        }
        val reasonCode = mapFailReasonToCode(reason.reason)
        erroredItem?.let { item ->
            logger.i("logs4support::", "Download item with id ${item.itemId} failed. Reason $reason ")
            logDownloadError(item.itemId, "Error body: $reason")
            trackDownloadFailure(item.itemId, reasonCode.toString())
        }
        delegates.removeNulled()
        if ((erroredItem?.sourceType == DownloadSourceType.WEBTOON_CHAPTER)) {
            // A failed webtoon chapter is recorded and notified only when no other chapter of that
            // book is left in downloadItems.
            if (chapterItems == 0) {
                erroredItem?.let { item ->
                    downloadScope.launch(block = LTBookDownloadManagerRecordDownloadFailureClosure(item, reason))
                    notificationScope.launch(block = LTBookDownloadManagerOnDownloadFailedClosure4(item, reasonCode))
                }
            }
        } else if (erroredItem?.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
            erroredItem?.let { item ->
                downloadScope.launch(block = LTBookDownloadManagerRecordDownloadFailureClosure(item, reason))
                notificationScope.launch(block = LTBookDownloadManagerOnDownloadFailedClosure5(item, reasonCode))
            }
        }
    }

    override fun onDownloadPaused(taskId: Int) {
        isInitialized = false
    }
}
