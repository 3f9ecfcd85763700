package ru.calvovel.android.downloader.book

import android.os.Environment
import android.view.View
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmOverloads
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.strings.R

object LTBookDownloadManager : KoinComponent, PurchaseListener, DownloaderService.Listener {
    private val bookRepository by lazy { getKoin().get<BookRepository>() }
    private val dependencyProvider by inject<CommonDependencyProvider>()
    private val logger by lazy { getKoin().get<Logger>() }
    private val analyticsTracker by lazy { getKoin().get<BookDownloadAnalyticsTracker>() }
    private val getArtFilesUseCase by lazy { getKoin().get<GetArtFilesUseCase>() }

    interface Delegate {
        fun onDownloadStarted(bookId: Long) {}
        fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {}
        fun onDownloadCancelled(bookId: Long, notify: Boolean) {}
        fun onBookDeleted(bookId: Long, notify: Boolean) {}
        fun onDownloadCompleted(bookId: Long) {}
        fun onDownloadFailed(bookId: Long, errorCode: Int) {}
        fun onFragmentDeleted(bookId: Long) {}
    }

    interface ChapterDelegate : Delegate {
        fun onChapterDownloadStart(bookId: Long, chapterId: Int) {}
        fun onChapterDownloadProgressChanged(
            bookId: Long,
            chapterId: Int,
            bytesDownloaded: Long,
            bytesTotal: Long
        ) {}

        fun onChapterDownloadCancelled(bookId: Long, chapterId: Int) {}
        fun onChapterDownloadComplete(bookId: Long, chapterId: Int) {}
        fun onChapterDownloadFailed(bookId: Long, chapterId: Int) {}
        fun onChapterDownloadPaused(bookId: Long, chapterId: Int) {}
    }

    interface DownloadMediaDelegate {
        fun onDownloadSuccess(mediaName: String?, mediaId: Long, actionListener: View.OnClickListener?)
        fun onDownloadStarted(mediaName: String?, mediaId: Long)
        fun onDownloadCancelled(mediaName: String?, mediaId: Long, notify: Boolean)
        fun onDownloadFailed(mediaName: String?, mediaId: Long, errorCode: Int)
    }

    private val delegates = DelegatesHolder<Delegate>()
    private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
    private val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()

    /**
     * This cast fails at class load if Dispatchers.Main is not a MainCoroutineDispatcher.
     */
    private val mainDispatcher = Dispatchers.Main as MainCoroutineDispatcher
    private val ioDispatcher = Dispatchers.IO
    /**
     * Both scopes share one SupervisorJob, so a failing child does not cancel the other downloads.
     */
    private val downloadJob = SupervisorJob()
    private val downloadScope = CoroutineScope(mainDispatcher + downloadJob)
    private val additionalMaterialScope = CoroutineScope(ioDispatcher + downloadJob)
    /**
     * The map is keyed by DownloadItem.id. Lookups by task id scan all values.
     */
    private val downloadItems: ConcurrentHashMap<Int, DownloadItem> = ConcurrentHashMap()
    private var downloaderService: DownloaderService? = null
    private val nextDownloadChooser = NextDownloadChooser()
    private var isInitialized = false
    private val gson: Gson = Gson()
    private val downloadingBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    private val pathGenerator = LtBookPathGenerator()

    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}

    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        // Only book and TTS audiobook purchases start follow-up work; it runs on the IO-backed
        // scope.
        if (type == PurchaseItemType.BOOK || type == PurchaseItemType.TTS_AUDIO_BOOK) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerOnPurchaseCompleteClosure(itemId))
        }
    }

    override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {}

    // Reloads the art files from the network; on failure logs it, notifies listeners and returns null
    private suspend fun getUpdatedArtFiles(domain: BookInfoDomain): ArtFileListWrapper? {
        // FORCE_NETWORK reloads the data from the network. On failure, listeners are notified on
        // the main scope, and the caller gets null.
        return when (val either = getArtFilesUseCase.invoke(domain, RequestDataStrategy.FORCE_NETWORK)) {
            is Either.Right -> either.value
            is Either.Left -> {
                val cause = either.value.cause
                logger.i(
                    cause,
                    "logs4support::",
                    "Get art files for ${domain.hubId} failed. Failure: ${either.value}"
                )
                downloadScope.launch(block = LTBookDownloadManagerGetUpdatedArtFilesClosure2(domain, cause))
                null
            }
        }
    }

    fun init(service: DownloaderService?) {
        // The listener is registered before the service is stored. A null service leaves
        // downloaderService null, so the later loadDownloadList call is skipped.
        service?.setListener(this)
        downloaderService = service
        // The download list is loaded on the IO dispatcher. The initialized flag is set before
        // resuming the current file, so the resume runs with the list already loaded.
        downloadScope.launch {
            withContext(ioDispatcher) {
                downloaderService?.loadDownloadList()
                isInitialized = true
                resumeDownloadCurrentFile()
            }
        }
    }

    fun addDelegate(delegate: Delegate?) {
        delegates.add(delegate)
    }

    fun removeDelegate(delegate: Delegate?) {
        delegates.remove(delegate)
    }

    fun removeDelegateForExport(delegate: DownloadForExportDelegate?) {
        exportDelegates.remove(delegate)
    }

    fun addDelegateForDownloadAdditionMaterials(delegate: DownloadMediaDelegate?) {
        mediaDelegates.add(delegate)
    }

    @Suppress("unused")
    fun removeDelegateForAdditionalMaterials(delegate: DownloadMediaDelegate?) {
        mediaDelegates.remove(delegate)
    }

    /**
     * The task is matched to its item by downloadTaskId; unknown tasks are ignored. This error is
     * logged as a retried attempt, not sent to delegates as a failure.
     */
    override fun onNextDownloadAttempt(error: DownloaderError?, taskId: Int, currentAttempt: Int, maxAttempt: Int) {
        val item = downloadItems.values.firstOrNull { it.downloadTaskId == taskId } ?: return
        val errorCode = mapFailReasonToCode(error?.reason)
        translateErrorCode(item.itemId, errorCode.toString())
        logDownloadError(item.itemId, "But has some attempt. Current attempt $currentAttempt Max attempt $maxAttempt. Error body: $error")
    }

    override fun onDownloadProgressChanged(task: DownloadTask?, currentBytes: Long?, totalBytes: Long?) {
        downloadScope.launch(
            block = LTBookDownloadManagerOnDownloadProgressChangedClosure2(currentBytes, totalBytes, task)
        )
    }

    override fun onDownloadStarted(taskId: Int) {
        val downloadItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
            ?: return
        analyticsTracker.recordDownloadStart(downloadItem.itemId, downloadItem.isForExport)
    }

    fun onDownloadProgressChanged(bookId: Long, totalProgress: Int) {
        // Delegates whose references were cleared are dropped first, so the empty check counts
        // only live delegates. With none left, the progress update is skipped.
        delegates.removeNulled()
        if (delegates.size() == 0) {
            return
        }
        downloadScope.launch(block = LTBookDownloadManagerOnDownloadProgressChangedClosure(bookId, totalProgress))
    }

    fun onDownloadStarted(bookId: Long) {
        logger.d("onDownloadStarted bookId: $bookId")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnDownloadStartedClosure(bookId))
    }

    fun onExportBookCompleted() {
        dependencyProvider.provideExtendedUi().showSnackbarMessage(R.string.success)
    }

    fun sendExternalStorageIsNotAvailableNonFatal() {
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCustomKey("non_fatal_priority", "error")
        firebaseCrashlytics.setCustomKey(
            EXTERNAL_STORAGE_STATE_KEY,
            Environment.getExternalStorageState()
        )
        firebaseCrashlytics.recordException(
            IllegalStateException(
                "external storage is not available " + Environment.getExternalStorageState()
            )
        )
    }

    private fun notifyDownloadFail(downloadItem: DownloadItem, errorCode: Int) {
        // A failure clears the initialized flag; init sets it again once the download list is
        // reloaded.
        isInitialized = false
        val downloadId = downloadItem.id
        downloadItems.remove(downloadId)
        // The failed entry is removed first, so this count covers only the other pending entries
        // for the same item.
        val collect = downloadItems.filterValues {
            it.itemId == downloadItem.itemId
        }
        val inQueueBooksCount = collect.size
        if (downloadItem.sourceType == DownloadSourceType.ADDITIONAL_MATERIAL) {
            logDownloadError(downloadItem.itemId, "Error download additional material. ChapterId=${downloadItem.chapter}")
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerNotifyDownloadFailClosure(downloadItem, errorCode)
            )
        } else {
            logger.i(
                "logs4support::",
                "Book download failed. Error code: $errorCode"
            )
            // Export downloads return here after hiding the notification, so the item is never
            // removed from downloadingBookIds on this path.
            if (downloadItem.isForExport) {
                notifyForExportFailDownload(downloadItem.itemId, errorCode, null)
                downloaderService?.hideNotification()
                return
            } else {
                downloadingBookIds.remove(downloadItem.itemId)
            }

            // When errorCode is -4, the stored file type flips between .fb3 and .fb2 (default
            // .fb3), and the book download restarts with the same analytics source. No failure is
            // tracked or sent to delegates in this case.
            if (errorCode == -4) {
                val preferences = LTPreferences.getInstance().getmPrefs()
                // The preference key is built from downloadItem's string form.
                var fileFormat = preferences.getString("FILE_TYPE_$downloadItem", ".fb3")
                fileFormat = if (fileFormat == ".fb3") ".fb2" else ".fb3"
                preferences.edit { putString("FILE_TYPE_$downloadItem", fileFormat) }
                logDownloadError(downloadItem.itemId, "Internal server error")

                val source = analyticsTracker.getOngoingSource(downloadItem.itemId, false)
                downloadBook(downloadItem.itemId, source)

                return
            }
            trackDownloadFailure(downloadItem.itemId, errorCode.toString())
            downloadItem.chapter?.let { onChapterDownloadFailed(it, downloadItem.itemId) }
            // A webtoon chapter failure reports a book failure only when no other entries for that
            // book are still queued. Any other source type always reports it.
            if (downloadItem.sourceType == DownloadSourceType.WEBTOON_CHAPTER && inQueueBooksCount == 0) {
                notifyBookDownloadFail(downloadItem.itemId, errorCode, null)
            } else if (downloadItem.sourceType != DownloadSourceType.WEBTOON_CHAPTER) {
                notifyBookDownloadFail(downloadItem.itemId, errorCode, null)
            }
        }
        downloaderService?.hideNotification()
    }

    @JvmOverloads
    fun cancelDownload(bookId: Long, isAnyAudio: Boolean? = null) {
        // true cancels only audio, false cancels only text books or additional material, and null
        // cancels both.
        if (isAnyAudio == true) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerCancelAudiobookDownloadClosure(bookId))
            return
        }
        if (isAnyAudio == false) {
            cancelDownloadTextBookOrAdditionalMaterial(bookId)
            return
        }
        additionalMaterialScope.launch(block = LTBookDownloadManagerCancelAudiobookDownloadClosure(bookId))
        cancelDownloadTextBookOrAdditionalMaterial(bookId)
    }

    fun directoryForBook(book: BookInfoDomain, fb2: Boolean): String? {
        return pathGenerator.getEBookFilePath(book, false, fb2)
    }
}
/**
 * Chooses the next file to download, preferring the most recently opened book.
 */
private class NextDownloadChooser {
    private val lastOpenedBookIDsTypes = ArrayDeque<Pair<Long, DownloadSourceType>>(2)
    private var fullChaptersCounter = 0

    fun add(itemId: Long, sourceType: DownloadSourceType) {
        // A different item at the head resets the queue and the chapter counter, so only the most
        // recently added item stays preferred.
        if (lastOpenedBookIDsTypes.firstOrNull()?.first != itemId) {
            lastOpenedBookIDsTypes.clear()
            fullChaptersCounter = 0
        }
        val isFullBook = sourceType != DownloadSourceType.WEBTOON_CHAPTER

        // Once a chapter of this item has been counted, a full-book entry for it is ignored, so
        // the queue keeps its chapter-based head.
        if (fullChaptersCounter > 0 && isFullBook) {
            return
        }

        // The chapter counter stops at 10: once it is reached, further add calls for the same item
        // change nothing.
        if (fullChaptersCounter == 10) {
            return
        }

        // Full books are always queued, but for webtoon chapters only the first one is queued;
        // later chapters only raise the counter.
        if (isFullBook || ++fullChaptersCounter == 1) {
            lastOpenedBookIDsTypes.add(itemId to sourceType)
        }

    }

    fun remove(itemId: Long) {
        val size = lastOpenedBookIDsTypes.size
        if (size == 0) return
        val index = lastOpenedBookIDsTypes.indexOfFirst { it.first == itemId }
        // remove book by itemId from queue
        if (index == -1) {
            return
        }
        // Removing the head when it is the only entry also resets the chapter counter, so the next
        // add starts counting from zero.
        if (index == 0) {
            if (size == 1) {
                fullChaptersCounter = 0
                lastOpenedBookIDsTypes.clear()
            } else {
                lastOpenedBookIDsTypes.removeFirst()
                fullChaptersCounter--
            }
        } else {
            lastOpenedBookIDsTypes.removeFirst()
        }
    }

    fun calculate(books: List<DownloadableFileInfoDomain>): DownloadableFileInfoDomain? {
        if (books.isEmpty()) {
            return null
        }

        if (lastOpenedBookIDsTypes.isEmpty()) {
            return books.first()
        }

        val lastOpenedItemId: Long = lastOpenedBookIDsTypes.first().first
        val booksGroupedByBookId = books
            .fastGroupBy(DownloadableFileInfoDomain::itemId)

        val items = booksGroupedByBookId[lastOpenedItemId]

        // If the preferred item has no pending files, the choice falls back to list order, the
        // same as when nothing is preferred.
        return if (items.isNullOrEmpty()) {
            return books.first()
        } else {
            // For the preferred item, a PAGES file is chosen over its other files; if there is
            // none, its first file is used.
            items.find { it.type == DownloadableFileType.PAGES } ?: items.first()
        }
    }
}

private const val EXTERNAL_STORAGE_STATE_KEY = "external storage state"
