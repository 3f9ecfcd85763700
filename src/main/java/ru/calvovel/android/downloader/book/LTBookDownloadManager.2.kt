package ru.calvovel.android.downloader.book

import androidx.compose.ui.graphics.s
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.async
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.downloader.utils.FileErrorExtractor
import ru.calvovel.android.downloader.utils.IntIdGenerator

object LTBookDownloadManager : KoinComponent, PurchaseListener, DownloaderService.Listener {

    /**
     * Keyed by DownloadItem.id. Every chapter or page item of a book is a separate entry.
     */
    private val downloadItems = ConcurrentHashMap<Int, DownloadItem>()
    private val chapterDownloadJobs = ConcurrentHashMap<Long, Job>()

    /**
     * Copy-on-write set, so listeners can be added or removed while notifications iterate.
     */
    private val listeners = CopyOnWriteArraySet<OnDownloadStatusChangedListener>()
    private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()

    internal var downloaderService: DownloaderService? = null
    private val downloadingBookIds: ConcurrentHashMap.KeySetView<Long, Boolean> = ConcurrentHashMap.newKeySet<Long>()
    private var isInitialized = false

    private val pathGenerator: LtBookPathGenerator = get()

    private val idGenerator = IntIdGenerator()
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main
    private val gson = Gson()

    private val artFileLinkUseCaseLazy = inject<IsNeedToUseArtFileLinkUseCase>()
    private val bookRepositoryLazy: Lazy<LTBookRepository> = inject()
    private val networkCheckerLazy: Lazy<NetworkChecker> = inject()
    private val dependencyProvider2: Lazy<DownloaderDependencyProvider> = inject()
    /**
     * Download work is started on the main dispatcher; additional-material checks run on Default.
     */
    private val downloadScope = CoroutineScope(Dispatchers.Main)
    private val additionalMaterialScope = CoroutineScope(Dispatchers.Default)
    private val nextDownloadChooser: NextDownloadChooser = DefaultNextDownloadChooser

    /**
     * Returns null in three cases. If the item is no longer in downloadItems it is skipped
     * silently, because it was removed meanwhile. If it has no task id, or the service has no such
     * task, the failure is reported with code 0.
     */
    internal fun findTaskOrNotifyFail(item: DownloadItem): DownloadTask? {
        if (!downloadItems.containsKey(item.id)) {
            getLogger().d("logs4support::", "Download item for book ${item.itemId} is no longer tracked. Skip start.")
            return null
        }

        val taskId = item.downloadTaskId
        if (taskId == null) {
            getLogger().i("logs4support::", "No download task id for book ${item.itemId}. Failing download.")
            notifyDownloadFail(item, 0)
            return null
        }

        // A null downloaderService is treated the same as a missing task.
        val task = downloaderService?.getTask(taskId)
        if (task == null) {
            getLogger().i(
                "logs4support::",
                "Download task $taskId not found in service for book ${item.itemId}. Failing download."
            )
            notifyDownloadFail(item, 0)
            return null
        }
        return task
    }

    /**
     * Returns null when the file is not an error response; otherwise a download error code. A file
     * counts as an error response when the server mime type is XML or HTML, or, with no mime type,
     * when the file opens as gzip and its first 256 characters contain an XML declaration.
     */
    internal fun checkBookError(pathToBook: String, mimeType: String?): Int? {
        var isErrorMimeType = false
        var errorCode: Int? = null
        if (mimeType == null) {
            var isasd = true
            var stream: InputStream? = null
            try {
                stream = FileInputStream(pathToBook)
                stream = GZIPInputStream(stream)
                val input = InputStreamReader(stream, Charset.defaultCharset())
                val bufferData = CharArray(256)
                // Only one read of at most 256 chars is checked, so an XML declaration past that
                // window is not detected.
                val isRead = input.read(bufferData, 0, bufferData.size) > 0
                isasd = isRead && String(bufferData).contains("<?xml ")
            } catch (e: Exception) {
                isasd = false
            } finally {
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            if (isasd) {
                isErrorMimeType = true
            }
        } else {
            if (mimeType.contains("text/xml") || mimeType.contains("text/html")) {
                isErrorMimeType = true
            }
        }

        FirebaseCrashlytics.getInstance().setCustomKey("mime_type", mimeType ?: "none mimetype")

        // Error code 1 is the default; it is replaced below either by a mapped code or by 17 when
        // the body cannot be parsed.
        if (isErrorMimeType) {
            errorCode = 1
            val fer = FileErrorExtractor()
            var statusObject: DownloaderError?
            try {
                val json = fer.getStringFromFile(pathToBook)
                getLogger().d("onTaskCompleted error $json")
                statusObject = gson.fromJson(json, DownloaderError::class.java)
            } catch (ex: Exception) {
                statusObject = null
            }
            // A null result covers both an unreadable file and JSON that does not parse into
            // DownloaderError; both give 17.
            if (statusObject != null) {
                // maps the error code from the response to the download error code
                errorCode = when (statusObject.errorCode) {
                    0 -> {
                        18
                    }

                    1 -> {
                        19
                    }

                    2 -> {
                        1
                    }

                    3 -> {
                        20
                    }

                    4 -> {
                        21
                    }

                    5 -> {
                        22
                    }

                    6 -> {
                        23
                    }

                    7 -> {
                        3
                    }

                    8 -> {
                        24
                    }

                    else -> {
                        // Unknown server codes map to 0, not to 17, so 17 stays reserved for
                        // unparseable bodies.
                        0
                    }
                }
            } else {
                errorCode = 17
            }
        }
        return errorCode
    }

    internal fun checkBookForSubscriptionAndTrial(downloadItem: DownloadItem, bookInfoDomain: BookInfoDomain) {
        // A book counts as export-only when availBySubscr is neither -1 nor 1 and the user does
        // not own it.
        val itemForExport = bookInfoDomain.availBySubscr != -1 && !bookInfoDomain.isMine &&
                bookInfoDomain.availBySubscr != 1
        // Without item info, a download of chapter -1 is treated as the trial.
        val isTrial = downloadItem.downloadItemInfo?.isTrial
            ?: (downloadItem.chapter == -1)

        if (!isTrial && itemForExport) {
            // items available by subscription are not downloaded here
            getLogger().w("logs4support::", " Shouldn't handle subscription in download manager")
            notifyDownloadFail(downloadItem, 25)
            return
        }

        when {
            // Order matters: no connection fails first, then the Wi-Fi-only check, and only
            // otherwise is the download started.
            !networkCheckerLazy.value.hasConnection() ->
                notifyDownloadFail(downloadItem, 14)
            LtDownloadHelper.isDownloadOverWifi()
                    && !networkCheckerLazy.value.hasWifi() && !isInitialized -> {
                // Additional materials skip the background network-state closure and only get the
                // dialog action.
                if (downloadItem.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
                    additionalMaterialScope.async(block = LTBookDownloadManagerCheckNetworkStateClosure(downloadItem))
                }
                ActivityShownObserver.performAction(AudioDownloadNetworkCheck(downloadItem))
            }

            else -> prepareToStartDownload(downloadItem)
        }
    }

    /**
     * @param list list of downloadable items
     */
    internal fun checkNetworkStateForWebtoon(list: List<DownloadItem>) {
        // This branch does not return, so after failing every item for no connection the code
        // still goes on to the Wi-Fi check and may try to start them.
        if (!networkCheckerLazy.value.hasConnection()) {
            list.forEach {
                notifyDownloadFail(
                    it,
                    14
                )
            }
        }

        if (LtDownloadHelper.isDownloadOverWifi()
            && !networkCheckerLazy.value.hasWifi() && !isInitialized
        ) {
            ActivityShownObserver.performAction(WebtoonNetworkDialogAction(list))
        } else {
            // Each item gets its own FULL task before any is started, so prepareToStartDownload
            // sees a task id on every item. If downloaderService is null the id stays null.
            list.forEach {
                val task =
                    downloaderService?.createDownloadTask(DownloadTask.DownloadTaskType.FULL)
                it.downloadTaskId = task?.id
            }

            list.forEach {
                prepareToStartDownload(it)
            }
        }

    }

    /**
     * Returns Left only when the chapter chooser fails; an empty Right means every wanted chapter
     * is already tracked.
     */
    internal suspend fun createDownloadItemList(
        bookInfoDomain: BookInfoDomain,
        isExport: Boolean,
        isUpdated: Boolean
    ): Either<GetNotDownloadedChapterFailure, List<DownloadItem>> {
        val artFileListWrapper = getUpdatedArtFiles(bookInfoDomain)

        return when (artFileLinkUseCaseLazy.value(bookInfoDomain, artFileListWrapper)) {
            true -> createLinkDownloadItemList(
                bookInfoDomain,
                isExport,
                isUpdated,
                artFileListWrapper
            )
            false -> {
                val chooserCallback = s(11)
                val nextDownloadChapterResult =
                    nextDownloadChooser.getNotDownloadChapter(bookInfoDomain, artFileListWrapper, chooserCallback)

                val nextDownloadChapterList: List<Int> =
                    when (nextDownloadChapterResult) {
                        is Either.Right -> {
                            nextDownloadChapterResult.value
                        }
                        is Either.Left -> return nextDownloadChapterResult
                    }
                getLogger().d("downloadBookFull download next chapter $nextDownloadChapterList")

                // Drops chapters of this book that already have a tracked item, so repeated calls
                // do not queue duplicates.
                val newChapterList = nextDownloadChapterList
                    .filter { chapter ->
                        downloadItems.values.none { it.itemId == bookInfoDomain.hubId && it.chapter == chapter }
                    }
                val itemDownloadList = when {
                    newChapterList.isNotEmpty() -> {
                        val hubId = bookInfoDomain.hubId
                        getLogger().d("createDownloadItem itemId $hubId, chapter $newChapterList")
                        if (!bookInfoDomain.isWebtoonChapter) {
                            // hubId!! throws when the book has no hub id while there are chapters
                            // to create.
                            newChapterList.map { chapterIndex ->
                                DownloadItem(
                                    id = idGenerator.next,
                                    sourceType = DownloadItem.getDownloadSourceType(bookInfoDomain),
                                    itemId = hubId!!,
                                    isExport = isExport,
                                    isUpdated = isUpdated,
                                    chapter = chapterIndex
                                )
                            }
                        } else {
                            newChapterList.map { chapterIndex ->
                                (artFileListWrapper?.getWebtoonChapterFileByChapterIndex(chapterIndex)?.pages ?: 0).let {
                                    List(it) { pageIndex ->
                                        // one item per page: the page index goes first, the chapter index after the file id
                                        DownloadItem(
                                            idGenerator.next,
                                            DownloadItem.getDownloadSourceType(bookInfoDomain),
                                            hubId!!,
                                            isExport,
                                            isUpdated,
                                            pageIndex,
                                            artFileListWrapper?.getWebtoonChapterFileByChapterIndex(chapterIndex)?.id,
                                            chapterIndex
                                        )
                                    }
                                }
                            }.flatten()
                        }
                    }
                    else -> emptyList()
                }
                Either.Right(itemDownloadList)
            }
        }
    }


    /**
     * True when any tracked item of the book is a real download rather than the trial: chapter
     * null or any chapter other than -1.
     */
    internal fun downloadInProgressForItem(itemId: Long) = downloadItems.values.any { it.itemId == itemId && (it.chapter == null || it.chapter != -1) }

}
