package ru.calvovel.android.downloader.book

import android.app.ActivityManager
import ru.calvovel.android.design.dialog.applyEinkBackground
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.annotation.WorkerThread
import androidx.core.content.edit
import com.artifex.mupdf.fitz.Document
import com.downloader.UrlResolveException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.sql.SQLException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesManifestUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.book.url.generator.ResourceUrlGenerator
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.commons.di.CommonDependencyProvider
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.artfiles.AdditionalMaterial
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.artfiles.ArtTypeForLinkDomain
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.security.AESUtils
import ru.calvovel.android.core.security.exception.CryptoException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.FileUtils
import ru.calvovel.android.core.utils.getImmutableMapEntry
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.book.domain.GetArtFileInfoForDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.book.domain.GetNotDownloadedWebtoonChapterIndicesUseCase
import ru.calvovel.android.downloader.data.DownloadFailReason
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.data.DownloadSourceType
import ru.calvovel.android.downloader.data.DownloadTask
import ru.calvovel.android.downloader.data.DownloaderError
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.downloader.domain.GetArtUrlScenario
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase
import ru.calvovel.android.downloader.generators.BookDirectoryProvider
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.downloader.utils.FileErrorExtractor
import ru.calvovel.android.downloader.utils.IntIdGenerator
import ru.calvovel.android.get.book.domain.usecase.MoveFullFreeDraftToMyBooksUseCase
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.managers.di.ManagersDependencyProvider
import ru.calvovel.android.network.di.analytics.NetworkAnalytics
import ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.secrets.EncryptedFileUtils
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.strings.R
import ru.calvovel.android.webtoon.domain.model.DownloadedWebtoonImageDomain
import ru.calvovel.android.webtoon.domain.usecase.InsertDownloadedWebtoonImageUseCase
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase

/**
 * Singleton that both receives service callbacks (DownloaderService.Listener) and purchase events
 * (PurchaseListener). Property initializers and the two init blocks run top to bottom on first
 * access. The scopes used by the init blocks are therefore declared above them, and pathGenerator
 * is assigned only after the first init block has finished.
 */
object LTBookDownloadManager : KoinComponent, DownloaderService.Listener, PurchaseListener {
    /**
     * Book-level callbacks. Every method has an empty default body, so an implementer overrides
     * only the events it needs. The manager keeps delegates in a DelegatesHolder and calls
     * removeNulled on it before each fan-out.
     */
    interface Delegate {
        fun onDownloadStarted(bookId: Long) =
            Unit

        fun onDownloadCompleted(bookId: Long) =
            Unit

        fun onDownloadCancelled(
            bookId: Long,
            notify: Boolean,
        ) = Unit

        fun onBookDeleted(
            bookId: Long,
            notify: Boolean,
        ) = Unit

        fun onFragmentDeleted(bookId: Long) =
            Unit

        fun onDownloadProgressChanged(
            bookId: Long,
            totalProgressPercent: Int,
        ) = Unit

        fun onDownloadFailed(
            bookId: Long,
            errorCode: Int,
        ) = Unit
    }

    /**
     * Adds per-chapter events to Delegate, again with empty defaults. The chapter id passed in is
     * the item's chapter value, which for webtoon items built in createDownloadItemList is the
     * page index.
     */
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

    /**
     * Callbacks for additional materials. Unlike Delegate these have no default bodies, so every
     * implementer must provide all four. The manager passes either a material id string or the
     * file name without extension as mediaName, depending on the event.
     */
    interface DownloadMediaDelegate {
        fun onDownloadStarted(
            mediaName: String?,
            mediaId: Long,
        )

        fun onDownloadCancelled(
            mediaName: String?,
            mediaId: Long,
            notify: Boolean,
        )

        fun onDownloadFailed(
            mediaName: String?,
            mediaId: Long,
            errorCode: Int,
        )

        fun onDownloadSuccess(
            mediaName: String?,
            mediaId: Long,
            actionListener: View.OnClickListener?,
        )
    }

    /**
     * Integer error codes handed to delegates. mapFailReasonToCode and checkBookError return the
     * same values as bare literals, so a change here must be matched there. For example, 14 is
     * ERROR_NO_CONNECTION and -4 is INTERNAL_SERVER_ERROR. The values are not contiguous: they run
     * from -4 to 28, plus 100 and 151.
     */
    const val ERROR_UNKNOWN = 0
    const val ERROR_AUTHORIZATION = 1
    const val ERROR_MALFORMED_FILE = 2
    const val ERROR_DOWNLOAD_LIMIT_REACHED = 3
    const val ERROR_CANNOT_RESUME = 4
    const val ERROR_DEVICE_NOT_FOUND = 5
    const val ERROR_FILE_ALREADY_EXISTS = 6
    const val ERROR_FILE_ERROR = 7
    const val ERROR_HTTP_DATA_ERROR = 8
    const val ERROR_INSUFFICIENT_SPACE = 9
    const val ERROR_TOO_MANY_REDIRECTS = 10
    const val ERROR_UNHANDLED_HTTP_CODE = 11
    const val INSUFFICIENT_STORAGE_SPACE = 12
    const val ERROR_WAIT_WIFI = 13
    const val ERROR_NO_CONNECTION = 14
    const val ERROR_SERVER_ERROR = 15
    const val ERROR_SAVE_BOOK = 16
    const val NOT_AUDIO_FILE_ERROR = 17
    const val NO_ERROR = 18
    const val BAD_REQUEST = 19
    const val ERROR_NO_RELEASE_FILE = 20
    const val ERROR_USER_HAS_NOT_BOOK = 21
    const val ERROR_BOOK_NOT_FOUND = 22
    const val ERROR_EMPTY_FILE = 23
    const val ERROR_DRM_FILE = 24
    const val ERROR_SUBSCRIPTION = 25
    const val ERROR_FILE_NOT_RENAMED = 26
    const val ERROR_TIME_LAG_NOT_CORRECTED = 27
    const val ERROR_CANT_SAVE_IN_EXTARNAL_STORAGE = 28
    /**
     * Negative codes sit outside the 0..28 range. downloadBook reports -3 when external storage is
     * not writable, and notifyDownloadFail treats -4 as a signal to switch file format and retry.
     */
    const val ERROR_CANT_ACCESS_MEMORY = -3
    const val INTERNAL_SERVER_ERROR = -4
    const val ERROR_CANT_EXPORT_DRM_FILE = 151
    const val ERROR_DOWNLOAD_NOT_PURCHASED_BOOK = 100

    /**
     * The time-lag and permission codes take -1 and -2, next to the other negative codes above, so
     * they cannot collide with the positive codes.
     */
    const val ERROR_TIME_LAG = -1
    const val ERROR_PERMISSION_DENIED = -2

    /**
     * Same text as the prefix of the per-book preference key "FILE_TYPE_<bookId>" that
     * notifyDownloadFail reads and flips between ".fb3" and ".fb2".
     */
    const val BOOK_FILE_TYPE = "FILE_TYPE"
    const val EPUB_MIME_TYPE = "application/epub+zip"
    /**
     * Chapter number 1 is the value getPathForBook and getPdfPathOldWay pass as a literal when
     * they build a PDF file name.
     */
    const val DEFAULT_PDF_CHAPTER = 1

    /**
     * Koin lazy injection: each dependency is resolved from the container on first access, not
     * when the object is created.
     */
    internal val downloadDependencyProvider: DownloadDependencyProvider by inject()
    internal val dependencyProvider: CommonDependencyProvider by inject()

    /**
     * Stays null until init(service) stores the bound service. Every use in this object goes
     * through a safe call, so before binding the service operations are skipped, and lookups such
     * as getTask yield null.
     */
    @JvmField
    internal var downloaderService: DownloaderService? = null

    /**
     * Keyed by DownloadItem.id from idGenerator, not by book id. Lookups by book therefore scan
     * values and match itemId, and a single book may have several entries, one per chapter or
     * webtoon page.
     */
    @JvmField
    internal val downloadItems = ConcurrentHashMap<Int, DownloadItem>()

    // retry counts by item id
    private val chapterDownloadJobs = ConcurrentHashMap<Int, Int>()
    /**
     * Book and chapter listeners. Each notify method prunes this holder with removeNulled before
     * iterating.
     */
    internal val delegates = DelegatesHolder<Delegate>()
    internal val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
    internal val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()
    /**
     * Registered with BookShelvesManager in the first init block.
     */
    private val bookShelvesManagerEventsListener = LTBookDownloadManagerBookShelvesManagerEventsListenerClosure()

    /**
     * Copy-on-write set, so it can be changed while notifications iterate.
     */
    internal val listeners = CopyOnWriteArraySet<Long>()

    /**
     * Ids of books downloaded through a subscription. removeBookFiles removes an id from this set
     * and persists the whole set under PREF_DOWNLOADED_SUBSCR_BOOKS.
     */
    internal val downloadedSubscriptionBooks: CopyOnWriteArraySet<Long> = CopyOnWriteArraySet<Long>()
    /**
     * Book ids whose download pipeline has started. downloadBook adds an id only for non-forced
     * downloads and rejects a new request while the id is present. Failure, cancel and error paths
     * remove it, and the set is thread-safe because it is backed by a ConcurrentHashMap key set.
     */
    @JvmField
    internal val downloadingBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /**
     * Set true inside init once the service is resumed, and reset to false on cancel, failure,
     * pause and on completion when the queue empties. The Wi-Fi dialog paths in
     * checkBookForSubscriptionAndTrial and checkNetworkStateForWebtoon are taken only while it is
     * false.
     */
    @JvmField
    var isInitialized = false
    /**
     * cancelDownloadTextBookOrAdditionalMaterial asks the service to cancel task ids only while
     * this flag is true, though it still removes the items and notifies either way.
     */
    var active = false
    val logger: Logger by inject()

    /**
     * Produces DownloadItem ids, which are the keys of downloadItems and of the retry counts in
     * chapterDownloadJobs.
     */
    internal val idGenerator = IntIdGenerator()

    private val mainDispatcher = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO

    /**
     * SupervisorJob, so a failing child coroutine does not cancel its siblings or the scope.
     * downloadJob backs the Main-thread downloadScope and downloadJob2 backs the IO
     * additionalMaterialScope.
     */
    private val downloadJob = SupervisorJob()
    private val downloadJob2 = SupervisorJob()

    /**
     * Parses the JSON error body of a failed download in checkBookError.
     */
    internal val gson = Gson()

    internal val downloadBookScenario: DownloadBookScenario by inject()
    private val bookDirectoryProvider: BookDirectoryProvider by inject()
    internal val authProvider: AuthProvider by inject()
    internal val analyticsTracker: BookDownloadAnalyticsTracker by inject()
    internal val audioDownloadStateRepository: AudioDownloadStateRepository by inject()
    private val redeemCouponUseCase: RedeemCouponUseCase by inject()
    internal val downloadedBookIdsRepository: DownloadedBookIdsRepository by inject()
    private val pdfFileNameScenario: GetDownloadPdfFileNameScenario by inject()
    /**
     * Kept as Lazy holders rather than delegated properties, so callers reach the use case through
     * .value.
     */
    private val artFileLinkUseCaseLazy = inject<IsNeedToUseArtFileLinkUseCase>()
    private val networkCheckerLazy: Lazy<NetworkChecker> = inject()
    private val artFileInfoUseCase = inject<GetArtFileInfoForDownloadUseCase>()
    private val artFilesManifestUseCase = inject<GetArtFilesManifestUseCase>()
    private val getNotDownloadedWebtoonChapterIndicesUseCase = inject<GetNotDownloadedWebtoonChapterIndicesUseCase>()
    internal val sendNonFatalUseCase = inject<SendNonFatalUseCase>()
    private val insertWebtoonImageUseCase: InsertDownloadedWebtoonImageUseCase by inject()
    internal val urlGenerator: LtBookUrlGenerator by inject()
    internal val managersDependency: ManagersDependencyProvider by inject()
    internal val getArtFilesUseCase: GetArtFilesUseCase by inject()
    internal val miniBookRepository: BookInfoRepository by inject()
    internal val networkAnalytics: NetworkAnalytics by inject()
    internal val audioDownloadControlRepository: AudioDownloadControlRepository by inject()
    internal val getArtFileFromLocalStorageUseCase: GetArtFileFromLocalStorageUseCase by inject()
    internal val removeDownloadedWebtoonChapterUseCase: RemoveDownloadedWebtoonChapterUseCase by inject()
    internal val snackbarDependencyProvider: SnackbarDependencyProvider by inject()
    internal val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase by inject()
    internal val stopAudiobookAndCleanPlayerUseCase: StopAudiobookAndCleanPlayerUseCase by inject()
    internal val getArtFilesLinkUseCase: GetArtFilesLinkUseCase by inject()
    internal val requiredGetUserUseCase: RequiredGetUserUseCase by inject()
    internal val getCorrectFileNameScenario: GetCorrectFileNameScenario by inject()
    internal val getBookUseCase: GetBookUseCase by inject()
    internal val getUserCredentialsUseCase: GetUserCredentialsUseCase by inject()
    internal val getArtUrlScenario: GetArtUrlScenario by inject()
    internal val bookRepository: BookRepository by inject()
    internal val moveFullFreeDraftToMyBooksUseCase: MoveFullFreeDraftToMyBooksUseCase by inject()
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()
    /**
     * Logs a download error under a readable name. A numeric code is mapped through the list
     * below, and any number not listed becomes "ERROR_UNKNOWN". A non-numeric string is logged as
     * it is. For example, "14" logs "ERROR_NO_CONNECTION", "9" logs "ERROR_UNKNOWN", and "Failed
     * to get external storage files directory" is logged unchanged.
     */
    fun translateErrorCode(
        bookId: Long,
        errorCode: String,
    ) {
        // Null here means the caller passed free text, such as the storage message from
        // downloadBook, instead of a code.
        val errorCodeInt = errorCode.toIntOrNull()

        // recode countable error codes to text representation
        val errorCodeName =
            if (errorCodeInt != null) {
                when (errorCodeInt) {
                    NO_ERROR -> {
                        "NO_ERROR"
                    }

                    ERROR_AUTHORIZATION -> {
                        "ERROR_AUTHORIZATION"
                    }

                    ERROR_DOWNLOAD_LIMIT_REACHED -> {
                        "ERROR_DOWNLOAD_LIMIT_REACHED"
                    }

                    BAD_REQUEST -> {
                        "BAD_REQUEST"
                    }

                    ERROR_NO_RELEASE_FILE -> {
                        "ERROR_NO_RELEASE_FILE"
                    }

                    ERROR_USER_HAS_NOT_BOOK -> {
                        "ERROR_USER_HAS_NOT_BOOK"
                    }

                    ERROR_BOOK_NOT_FOUND -> {
                        "ERROR_BOOK_NOT_FOUND"
                    }

                    ERROR_EMPTY_FILE -> {
                        "ERROR_EMPTY_FILE"
                    }

                    ERROR_DRM_FILE -> {
                        "ERROR_DRM_FILE"
                    }

                    NOT_AUDIO_FILE_ERROR -> {
                        "NOT_AUDIO_FILE_ERROR"
                    }

                    ERROR_CANT_SAVE_IN_EXTARNAL_STORAGE -> {
                        "ERROR_CANT_SAVE_IN_EXTARNAL_STORAGE"
                    }

                    INSUFFICIENT_STORAGE_SPACE -> {
                        "INSUFFICIENT_STORAGE_SPACE"
                    }

                    ERROR_WAIT_WIFI -> {
                        "ERROR_WAIT_WIFI"
                    }

                    ERROR_NO_CONNECTION -> {
                        "ERROR_NO_CONNECTION"
                    }

                    INTERNAL_SERVER_ERROR -> {
                        "INTERNAL_SERVER_ERROR"
                    }

                    ERROR_SAVE_BOOK -> {
                        "ERROR_SAVE_BOOK"
                    }

                    ERROR_MALFORMED_FILE -> {
                        "ERROR_MALFORMED_FILE"
                    }

                    ERROR_SUBSCRIPTION -> {
                        "ERROR_SUBSCRIPTION"
                    }

                    else -> {
                        "ERROR_UNKNOWN"
                    }
                }
            } else {
                // Free text from trackDownloadFailure goes to the log without mapping.
                errorCode
            }
        logDownloadError(bookId, errorCodeName)
    }

    /**
     * Returns true unless a coupon is needed and its activation fails. It redeems a coupon only
     * for books available for free reading, and only while the "coupon_error" preference is still
     * true, which is its default. Once activateCoupon stores false, later calls return true
     * without any network request.
     */
    internal suspend fun activateCouponIfNeed(book: BookInfoDomain): Boolean {
        if (downloadDependencyProvider.isBookAvailableForFreeReading(book) &&
            LTPreferences.getInstance().getBoolean("coupon_error", true)
        ) {
            return activateCoupon(book)
        }
        return true
    }

    internal suspend fun autoDownloadBook(book: BookInfoDomain) {
        // Auto-download runs only for books already on sale, with no download in progress for the
        // book, and with the auto-download setting on.
        if (!book.isSoonInMarket && !downloadInProgressForBook(book.hubId) && LtDownloadHelper.isAutoDownload()) {
            // getMyMemoryState fills the passed RunningAppProcessInfo in place, which is how the
            // process importance is read here.
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            val importance = processInfo.importance
            // auto download only while the app is in the foreground or visible
            if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            ) {
                // The book type is always reported as TEXT here, while the audio flag is passed
                // separately from the book.
                downloadBookScenario.invoke(book.hubId, book.isAnyAudio, bookType = AnalyticArtType.TEXT)
            }
        }
    }

    /**
     * ServiceConnection passed to bindService in the second init block.
     */
    internal val connection = LTBookDownloadManagerConnectionClosure()

    /**
     * Delegate and UI work is launched on downloadScope (Main). File, database and network work is
     * launched on additionalMaterialScope (IO). Both are declared before the init blocks because
     * those blocks launch into them.
     */
    internal val downloadScope = CoroutineScope(mainDispatcher + downloadJob)
    internal val additionalMaterialScope = CoroutineScope(ioDispatcher + downloadJob2)

    /**
     * Picks the chapters still to download. createDownloadItemList uses it when the link-based
     * path is not chosen.
     */
    private val nextDownloadChooser = NextDownloadChooser(downloadDependencyProvider)

    /**
     * Launches a background block, then registers for auth changes and shelf events. It runs
     * before pathGenerator is initialized.
     */
    init {
        additionalMaterialScope.launch(block = LTBookDownloadManagerClosure())
        val delegate = LTBookDownloadManagerClosure2()
        authProvider.addDelegate(delegate)
        BookShelvesManager.addBookEventsListener(bookShelvesManagerEventsListener)
    }

    /**
     * Initialized after the first init block, in textual order, and before the second one.
     */
    internal val pathGenerator = LtBookPathGenerator(downloadDependencyProvider, logger, bookDirectoryProvider)

    /**
     * Registers for purchase events and binds DownloaderService. BIND_AUTO_CREATE creates the
     * service if it is not running. It then launches three observers on the Main scope.
     */
    init {
        PurchaseObserver.addListener(this)
        CoreDependencyStorage.coreDependency.context.bindService(
            Intent(CoreDependencyStorage.coreDependency.context, DownloaderService::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )

        downloadScope.launch(block = LTBookDownloadManagerObserveBookDownloadStateClosure())

        downloadScope.launch(block = LTBookDownloadManagerObserveChapterDownloadStateClosure())

        downloadScope.launch(block = LTBookDownloadManagerObserveOtherBookEventsClosure())
    }


    /**
     * Resolves the service task for an item that is about to start. An item that is no longer
     * tracked, for example because it was cancelled meanwhile, returns null without a failure
     * notice. A missing task id, or a task the service does not know, fails the item with code 0
     * (ERROR_UNKNOWN). A null downloaderService also ends in that failure, since getTask then
     * yields null.
     */
    internal fun findTaskOrNotifyFail(item: DownloadItem): DownloadTask? {
        if (!downloadItems.containsKey(item.id)) {
            logger.d("logs4support::", "Download item for book ${item.itemId} is no longer tracked. Skip start.")
            return null
        }

        val taskId = item.downloadTaskId
        if (taskId == null) {
            logger.i("logs4support::", "No download task id for book ${item.itemId}. Failing download.")
            notifyDownloadFail(item, 0)
            return null
        }

        val task = downloaderService?.getTask(taskId)
        if (task == null) {
            logger.i(
                "logs4support::",
                "Download task $taskId not found in service for book ${item.itemId}. Failing download."
            )
            notifyDownloadFail(item, 0)
            return null
        }
        return task
    }

    /**
     * Decides whether a downloaded file is really an error response. It returns null when the file
     * looks fine, and otherwise returns a manager error code. Without a MIME type, the file is
     * read as gzip and treated as an error when its first characters contain an XML declaration.
     * With a MIME type, text/xml and text/html count as errors.
     */
    internal fun checkBookError(pathToBook: String, mimeType: String?): Int? {
        var isErrorMimeType = false
        var errorCode: Int? = null
        if (mimeType == null) {
            var isasd = true
            var stream: InputStream? = null
            try {
                // The stream variable is rebound to the gzip wrapper, so the finally block closes
                // the wrapper and with it the file stream. If the gzip header is invalid, the
                // constructor throws, the variable still holds the file stream, and that stream is
                // closed instead.
                stream = FileInputStream(pathToBook)
                stream = GZIPInputStream(stream)
                val input = InputStreamReader(stream, Charset.defaultCharset())
                // Only the first 256 characters are inspected. read returns -1 at end of stream,
                // so an empty file gives false.
                val bufferData = CharArray(256)
                val isRead = input.read(bufferData, 0, bufferData.size) > 0
                isasd = isRead && String(bufferData).contains("<?xml ")
            } catch (e: Exception) {
                // Any read failure, including a file that is not gzip, counts as "not an error",
                // so a plain book file passes this check.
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

        // The MIME type, or "none mimetype", is attached to later crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("mime_type", mimeType ?: "none mimetype")

        if (isErrorMimeType) {
            // Placeholder only: both branches below overwrite it, so 1 is never returned from
            // here.
            errorCode = 1
            val fer = FileErrorExtractor()
            var statusObject: DownloaderError?
            try {
                val json = fer.getStringFromFile(pathToBook)
                logger.d("onTaskCompleted error $json")
                // A body that is not valid JSON for DownloaderError throws, which leaves
                // statusObject null and yields 17.
                statusObject = gson.fromJson(json, DownloaderError::class.java)
            } catch (ex: Exception) {
                statusObject = null
            }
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
                        0
                    }
                }
            } else {
                // An error-looking file with no parsable body is reported as 17
                // (NOT_AUDIO_FILE_ERROR).
                errorCode = 17
            }
        }
        return errorCode
    }

    /**
     * Gatekeeper before a download starts. itemForExport is true when availBySubscr is neither -1
     * nor 1 and the book is not owned; for example, availBySubscr 2 on an unowned book. Without
     * item info, an item counts as trial when its chapter is -1.
     */
    internal fun checkBookForSubscriptionAndTrial(downloadItem: DownloadItem, bookInfoDomain: BookInfoDomain) {
        val itemForExport = bookInfoDomain.availBySubscr != -1 && !bookInfoDomain.isMine &&
                bookInfoDomain.availBySubscr != 1
        val isTrial = downloadItem.downloadItemInfo?.isTrial
            ?: (downloadItem.chapter == -1)

        if (!isTrial && itemForExport) {
            // items available by subscription are not downloaded here
            logger.w("logs4support::", " Shouldn't handle subscription in download manager")
            notifyDownloadFail(downloadItem, 25)
            return
        }

        when {
            // No connection fails the item with 14 (ERROR_NO_CONNECTION) and does not start it.
            !networkCheckerLazy.value.hasConnection() ->
                notifyDownloadFail(downloadItem, 14)
            // With the Wi-Fi-only setting on, no Wi-Fi, and the manager not initialized, the
            // download is not started here. A network-check block is launched for non-material
            // items, and a dialog action is queued for the next shown activity.
            LtDownloadHelper.isDownloadOverWifi()
                    && !networkCheckerLazy.value.hasWifi() && !isInitialized -> {
                if (downloadItem.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
                    // async is used for launch only; its Deferred result is not kept.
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
        // With no connection every item is failed and the method returns before the Wi-Fi check.
        if (!networkCheckerLazy.value.hasConnection()) {
            // Every item of the batch fails with 14 (ERROR_NO_CONNECTION).
            list.forEach {
                notifyDownloadFail(
                    it,
                    14
                )
            }
            return
        }

        // Same Wi-Fi-only condition as in checkBookForSubscriptionAndTrial, but the whole page
        // list goes to one dialog action.
        if (LtDownloadHelper.isDownloadOverWifi()
            && !networkCheckerLazy.value.hasWifi() && !isInitialized
        ) {
            ActivityShownObserver.performAction(WebtoonNetworkDialogAction(list))
        } else {
            // A FULL task is created for every item before any item starts. Without a service the
            // task id stays null.
            list.forEach {
                val task =
                    downloaderService?.createDownloadTask(DownloadTask.DownloadTaskType.FULL)
                it.downloadTaskId = task?.id
            }

            // The second pass starts the items only after all of them have task ids.
            list.forEach {
                prepareToStartDownload(it)
            }
        }

    }

    /**
     * Builds the download items for a book from art files freshly loaded from the network.
     * IsNeedToUseArtFileLinkUseCase chooses between the link-based list and the chapter-based
     * list. A failed art-file load reaches both branches as a null wrapper.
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
                // A chapter counts as downloading when a tracked item has this book and chapter.
                val chooserCallback = NextDownloadChooser.DownloadChecker { itemId, chapterIndex ->
                    downloadItems.values.any { it.itemId == itemId && it.chapter == chapterIndex }
                }
                // Returns either the chapter indices still to download or a failure, which is
                // passed straight back to the caller.
                val nextDownloadChapterResult =
                    nextDownloadChooser.getNotDownloadChapter(bookInfoDomain, artFileListWrapper, chooserCallback)

                val nextDownloadChapterList: List<Int> =
                    when (nextDownloadChapterResult) {
                        is Either.Right -> {
                            nextDownloadChapterResult.value
                        }
                        is Either.Left -> return nextDownloadChapterResult
                    }
                logger.d("downloadBookFull download next chapter $nextDownloadChapterList")

                // Drops chapters already queued for this hubId, so calling this twice does not
                // create duplicate items.
                val newChapterList = nextDownloadChapterList
                    .filter { chapter ->
                        downloadItems.values.none { it.itemId == bookInfoDomain.hubId && it.chapter == chapter }
                    }
                val itemDownloadList = when {
                    newChapterList.isNotEmpty() -> {
                        val hubId = bookInfoDomain.hubId
                        logger.d("createDownloadItem itemId $hubId, chapter $newChapterList")
                        if (!bookInfoDomain.isWebtoonChapter) {
                            // One item per chapter. hubId!! throws if the book has no hub id.
                            newChapterList.map { chapterIndex ->
                                DownloadItem(
                                    id = idGenerator.next,
                                    sourceType = DownloadItem.getDownloadSourceType(bookInfoDomain),
                                    itemId = hubId!!,
                                    isForExport = isExport,
                                    isUpdated = isUpdated,
                                    chapter = chapterIndex
                                )
                            }
                        } else {
                            // One item per page of each webtoon chapter. A chapter with no known
                            // page count yields no items. For example, chapter 2 with 5 pages
                            // yields 5 items with chapter 0..4, chapterId set to the chapter
                            // file's id, and chapterIndex 2.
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
                // Can be an empty list when every chapter is already queued.
                Either.Right(itemDownloadList)
            }
        }
    }


    /**
     * True when any tracked item of this item id has a chapter other than -1. For example, chapter
     * null gives true, chapter 3 gives true, and only chapter -1 gives false, so trial-fragment
     * items do not count.
     */
    internal fun downloadInProgressForItem(itemId: Long) = downloadItems.values.any { it.itemId == itemId && (it.chapter == null || it.chapter != -1) }



    /**
     * Read on each access from the core dependency storage, not cached.
     */
    internal val context: Context
        get() = CoreDependencyStorage.coreDependency.context

    /**
     * Forces a network fetch of the book card. For a full-free draft the user does not yet own,
     * the book is first moved to the user's books and the card fetched again. That second result
     * is returned as it is, including a failure.
     */
    internal suspend fun getActualVersionBookFromServer(bookId: Long) =
        when (val either = getDetailedCardBookInfoUseCase.invokeWithFailure(bookId, RequestDataStrategy.FORCE_NETWORK)) {
            is Either.Left -> either
            is Either.Right -> {
                val book = either.value
                if (!book.isDraft || !book.isDraftFullFree || book.isMine) {
                    Either.Right(book)
                } else {
                    // A full free draft is moved to the user's books before its actual version is requested again
                    moveFullFreeDraftToMyBooksUseCase.invoke(book.hubId)
                    getDetailedCardBookInfoUseCase.invokeWithFailure(bookId, RequestDataStrategy.FORCE_NETWORK)
                }
            }
        }

    /**
     * Loads the book on the IO dispatcher. Callers cast the untyped result to BookInfoDomain?.
     */
    internal suspend fun getBookDomain(bookId: Long) =
        withContext(ioDispatcher, LTBookDownloadManagerGetBookDomainClosure2(bookId))

    /**
     * A book is restricted if it has any of the three DRM types, was issued from a library, or can
     * be read without purchase. && binds tighter than ||, so operator-subscription access counts
     * only for books not owned, while free reading counts regardless of ownership.
     */
    internal fun hasRestrictions(book: BookInfoDomain): Boolean {
        val hasDrm = book.classifier.hasDrmType(BookDrmType.LITRES) ||
            book.classifier.hasDrmType(BookDrmType.SOFT) ||
            book.classifier.hasDrmType(BookDrmType.HARD)
        val isAvailableWithoutPurchase =
            downloadDependencyProvider.isBookAvailableByOperatorSubscription(book) && !book.isMine ||
                downloadDependencyProvider.isBookAvailableForFreeReading(book)
        return hasDrm || book.isIssuedFromLibrary || isAvailableWithoutPurchase
    }

    internal suspend fun initDownloadedBooks() {
        withContext(ioDispatcher, LTBookDownloadManagerInitDownloadedBooksClosure2())
    }

    internal suspend fun markBookAsNotDownloaded(bookId: Long) {
        downloadedBookIdsRepository.delete(bookId)
    }

    /**
     * Runs on the calling thread, unlike the launch-based notifiers that switch to the Main scope.
     */
    internal fun notifyBookDeleted(bookId: Long, isUserAction: Boolean) {
        delegates.removeNulled()
        delegates.forAllDo { delegate -> delegate.onBookDeleted(bookId, isUserAction) }
    }

    /**
     * Used when a failure happens before any task exists. It clears the in-progress mark so a new
     * downloadBook call is not rejected.
     */
    internal fun notifyBookDownloadFailWithoutTaskId(bookId: Long, errorCode: Int, e: Throwable?) {
        downloadingBookIds.remove(bookId)
        notifyBookDownloadFail(bookId, errorCode, e)
    }

    internal fun notifyChapterDownloadComplete(bookId: Long, chapter: Int) {
        downloadScope.launch(block = LTBookDownloadManagerNotifyChapterDownloadCompleteClosure(bookId, chapter))
    }

    internal fun notifyDownloadAdditionalMaterialsCancelled(materialId: String, bookId: Long, isUserAction: Boolean) {
        mediaDelegates.removeNulled()
        mediaDelegates.forAllDo { delegate -> delegate.onDownloadCancelled(materialId, bookId, isUserAction) }
    }

    internal fun notifyDownloadAdditionalMaterialsFailed(materialId: String, bookId: Long, errorCode: Int) {
        mediaDelegates.removeNulled()
        mediaDelegates.forAllDo { delegate -> delegate.onDownloadFailed(materialId, bookId, errorCode) }
    }

    internal fun notifyDownloadAdditionalMaterialsSuccess(
        materialId: String,
        bookId: Long,
        listener: View.OnClickListener
    ) {
        mediaDelegates.removeNulled()
        mediaDelegates.forAllDo { delegate -> delegate.onDownloadSuccess(materialId, bookId, listener) }
    }

    /**
     * The completion work runs later on the Main scope, not inside this call.
     */
    internal fun notifyDownloadComplete(bookId: Long) {
        downloadScope.launch(block = LTBookDownloadManagerNotifyDownloadCompleteClosure(bookId))
    }

    internal fun notifyDownloadStart(bookId: Long) {
        delegates.removeNulled()
        delegates.forAllDo { delegate -> delegate.onDownloadStarted(bookId) }
    }

    /**
     * Export delegates are called synchronously on the calling thread.
     */
    internal fun notifyForExportCompleteDownload(book: MiniBookDomain, filePath: String) {
        exportDelegates.removeNulled()
        exportDelegates.forAllDo { delegate -> delegate.onDownloadComplete(book, filePath) }
    }

    /**
     * Prunes the holder now, and delivers the event later on the Main scope.
     */
    internal fun onChapterDownloadComplete(bookId: Long, chapter: Int) {
        logger.d("onChapterDownloadComplete bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadCompleteClosure(bookId, chapter))
    }

    internal fun onChapterDownloadPaused(bookId: Long, chapter: Int) {
        logger.d("onChapterDownloadPaused bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadPausedClosure(bookId, chapter))
    }

    internal fun onChapterDownloadProgressChanged(bookId: Long, chapter: Int, downloadedBytes: Long, totalBytes: Long) {
        delegates.removeNulled()
        downloadScope.launch(
            block = LTBookDownloadManagerOnChapterDownloadProgressChangedClosure(bookId, chapter, downloadedBytes, totalBytes)
        )
    }


    /**
     * Finishes one downloaded webtoon page. It normalizes the path, for example "/a//b" becomes
     * "/a/b", renames the file to "<path>_tmp", encrypts the temporary file back to the original
     * path, and deletes the temporary file. It then records the page, and completes the book once
     * no items of it remain in artsWrapper.
     */
    internal suspend fun onDownloadCompletedForWebtoon(
        book: MiniBookDomain,
        task: DownloadTask,
        downloadItem: DownloadItem,
        artsWrapper: MutableMap<Int, DownloadItem>,
    ) {
        logger.i("logs4support::", " File ${downloadItem.chapterId} for book ${book.hubId} downloaded. Parsing data")
        val srcPath = File(task.fullPath).absolutePath
        val newPath = if (srcPath.contains("//")) srcPath.replace("//", "/") else srcPath
        // The scenario may rename the file for this book; every later step works on the returned
        // path.
        val unifiedPath = getCorrectFileNameScenario.invoke(book, newPath)
        val file = File(unifiedPath)
        try {
            val tmpFile = File("${unifiedPath}_tmp")
            // The plain file must move aside first, because the encrypted output is written under
            // the original name.
            file.renameTo(tmpFile)
            EncryptedFileUtils.encryptFile(
                tmpFile,
                file,
                logger
            )
            tmpFile.delete()
        } catch (e: IOException) {
            logger.i(
                "logs4support::", "File File ${downloadItem.chapterId} parsing error for book ${book.hubId}. Deleting downloaded data."
            )
            logger.e(e, e.message.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey(
                "non_fatal_priority",
                "error"
            )
            FirebaseCrashlytics.getInstance()
                .recordException(
                    IOException("Error saving file", e)
                )
            logger.i("deleteBookFiles: BookDownloadManager: downloadComplete ioException")
            logger.i("logs4support::", "Error on parsing book ${book.hubId}. Delete it.")
            // An I/O failure discards every downloaded file of the book, and so does a
            // CryptoException below.
            deleteBookFiles(downloadItem.itemId, false)

            // Code 16 is ERROR_SAVE_BOOK. Returning here skips the page record and the completion
            // check.
            notifyDownloadFail(downloadItem, 16)
            return
        } catch (e: CryptoException) {
            logger.i(
                "logs4support::", "File File ${downloadItem.chapterId} parsing error for book ${book.hubId}. Deleting downloaded data."
            )
            logger.e(e, e.message.orEmpty())
            FirebaseCrashlytics.getInstance().setCustomKey(
                "non_fatal_priority",
                "error"
            )
            FirebaseCrashlytics.getInstance()
                .recordException(IOException("Error saving file", e))
            deleteBookFiles(downloadItem.itemId, false)

            notifyDownloadFail(downloadItem, 16)
            return
        }

        // Counts this book's items still in the wrapper; the caller is expected to have removed
        // the current item already.
        val countWrapper =
            artsWrapper.filter { (_, value) -> value.itemId == book.hubId }.size

        // The image id joins file id and page, for example file 77 page 3 gives "77-3". No record
        // is written without a chapterId.
        downloadItem.chapterId?.let {
            insertWebtoonImageUseCase.invoke(
                DownloadedWebtoonImageDomain(
                    "$it-${downloadItem.chapter}",
                    book.hubId,
                    file.path,
                    downloadItem.chapter ?: 0
                )
            )
        }

        // The book is finished only when none of its items are left in the wrapper
        if (countWrapper == 0) {
            val art = bookRepository.getArtByIdFromDb(book.hubId)
            // addedDate null and isDemo false. The parent webtoon id, if any, lets
            // isBookDownloaded and getDownloadedBookIds answer for the parent.
            saveDownloadedBook(downloadItem.itemId, null, false, art?.parentWebtoonId?.toLong())

            // The reported size is the sum of the cached art-file sizes; it is 0 when the sources
            // are not cached.
            analyticsTracker.recordSuccess(
                book.hubId,
                downloadItem.isForExport,
                getTotalBookProgressInBytes(book.hubId).second
            )
            downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedForWebtoonClosure3(book))
        }
    }

    internal fun onFragmentDeleted(itemId: Long) {
        logger.i(
            "logs4support::", " onFragmentDeleted bookId: $itemId"
        )

        delegates.removeNulled()

        downloadScope.launch(block = LTBookDownloadManagerOnFragmentDeletedClosure(itemId))
    }

    /**
     * Does nothing for items without link info.
     */
    internal fun prepareToStartDownloadByLink(item: DownloadItem) {
        item.downloadItemInfo?.let { infoDownloadItem ->
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerPrepareToStartDownloadByLinkClosure1x1(item, infoDownloadItem)
            )
        }
    }

    /**
     * Protects a downloaded PDF with the stored secret password. A failure to get the password is
     * thrown to the caller. A RuntimeException from the first attempt gets one retry after 400 ms.
     * If the retry also fails, the error is reported, the book's files are deleted and a block
     * runs on Main.
     */
    internal suspend fun setPasswordOnPdf(bookId: Long, pdfPath: String) {
        when (val password = AESUtils.getSecretPwd()) {
            is Either.Left -> throw password.value
            is Either.Right -> {
                try {
                    Document.setPassword(pdfPath, password.value)
                } catch (e: RuntimeException) {
                    // One more attempt after a short pause
                    delay(400)
                    val exception = runCatching {
                        Document.setPassword(pdfPath, password.value)
                    }.exceptionOrNull()

                    if (exception != null) {
                        FirebaseCrashlytics.getInstance().run {
                            setCustomKey("pdfPath", pdfPath)
                            setCustomKey("bookId", bookId)
                            recordException(exception)
                        }

                        logger.d(
                            "logs4support::",
                            "Error on setting pdf file password. Delete book files."
                        )

                        deleteBookFiles(bookId, false)

                        withContext(mainDispatcher, LTBookDownloadManagerSetPasswordOnPdfClosure3x1(bookId))
                    }
                }
            }
        }
    }


    /**
     * Final step before the service takes over. It chooses a directory and a file name by book
     * kind (PDF, webtoon chapter or other), stores them on the item's task, creates the directory
     * and starts the download. If no directory can be produced, it reports the storage state and
     * launches a failure block without starting anything.
     */
    internal suspend fun startDownloadInternal(downloadItem: DownloadItem, bookInfo: BookInfoDomain) {
        analyticsTracker.recordDownloadDispatched(downloadItem.itemId, downloadItem.isForExport)
        val filePath: String
        val fileName: String
        if (bookInfo.classifier.isPdf()) {
            filePath = pathGenerator.getEBookFilePath(downloadItem, bookInfo) ?: run {
                sendExternalStorageIsNotAvailableNonFatal()
                downloadScope.launch(block = LTBookDownloadManagerStartDownloadInternalClosure3(downloadItem))
                return
            }
            fileName = pdfFileNameScenario.invoke(downloadItem.chapter ?: 0, false, bookInfo)
        } else if (bookInfo.isWebtoonChapter) {
            filePath = pathGenerator.getEBookFilePath(downloadItem, bookInfo) ?: run {
                sendExternalStorageIsNotAvailableNonFatal()
                downloadScope.launch(block = LTBookDownloadManagerStartDownloadInternalClosure3(downloadItem))
                return
            }
            fileName = pathGenerator.getWebtoonChapterFileName(downloadItem)
        } else {
            filePath = pathGenerator.getEBookFilePath(downloadItem, bookInfo) ?: run {
                sendExternalStorageIsNotAvailableNonFatal()
                downloadScope.launch(block = LTBookDownloadManagerStartDownloadInternalClosure4(downloadItem))
                return
            }
            fileName = pathGenerator.getEBookFileNameForDownload(downloadItem, bookInfo)
        }
        // -1 stands in for a missing task id, so getTask finds nothing and the name and path are
        // not set.
        val task = downloaderService?.getTask(downloadItem.downloadTaskId ?: -1)
        if (task != null) {
            task.fileName = fileName
            task.filePath = filePath
            // filePath is a directory; mkdirs creates it together with any missing parents.
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        downloadItem.chapter?.let {
            // Argument order is chapter first, then book id.
            onChapterDownloadStart(it, downloadItem.itemId)
        }
        downloaderService?.startDownload(downloadItem, downloadDependencyProvider)
    }

    /**
     * Matches the exact action type "Get free book ", including the trailing space;
     * trackDownloadFailure compares the same string.
     */
    internal fun trackIfComplete(bookId: Long) {
        val actionType = Analytics.appAnalytics.getActionType(bookId)
        if (actionType != null && actionType == "Get free book ") {
            Analytics.appAnalytics.onFreeBookSuccess(bookId)
        }
    }

    /**
     * This maps a fail reason to the integer error code handed to delegates. A null reason, or any
     * reason not listed, maps to 0. For example, DOWNLOAD_LIMIT maps to 3 and SERVER_ERROR maps
     * to -4.
     */
    private fun mapFailReasonToCode(failReason: DownloadFailReason?) =
        when (failReason) {
            DownloadFailReason.CANT_SAVE_IN_EXTARNAL_STORAGE -> 28
            DownloadFailReason.ERROR_DOWNLOAD_NOT_PURCHASED_BOOK -> 100
            DownloadFailReason.INSUFFICIENT_STORAGE_SPACE -> 12
            DownloadFailReason.WAIT_WIFI -> 13
            DownloadFailReason.NO_CONNECTION -> 14
            // -4 is the code for which notifyDownloadFail switches the stored file format and
            // restarts the download.
            DownloadFailReason.SERVER_ERROR -> -4
            DownloadFailReason.SAVE_BOOK_ERROR -> 16
            DownloadFailReason.NOT_AUDIO_FILE_ERROR -> 17
            DownloadFailReason.NO_ERROR -> 18
            DownloadFailReason.BAD_REQUEST -> 19
            DownloadFailReason.NOT_AUTHORIZED -> 1
            DownloadFailReason.NO_RELEASE_FILE -> 20
            DownloadFailReason.USER_HAS_NOT_BOOK -> 21
            DownloadFailReason.BOOK_NOT_FOUND -> 22
            DownloadFailReason.EMPTY_FILE -> 23
            DownloadFailReason.DOWNLOAD_LIMIT -> 3
            DownloadFailReason.DRM_FILE -> 24
            DownloadFailReason.ERROR_MALFORMED_FILE -> 2
            DownloadFailReason.SUBSCRIPTION_ERROR -> 25
            else -> 0
        }

    /**
     * Cancels any tracked items of the book first, then deletes its files on the IO scope. Book id
     * 0 stops after the cancel step and deletes nothing.
     */
    fun deleteBookFiles2(bookId: Long, notify: Boolean, updateDownloadState: Boolean) {
        // Matches queued download items of this book
        val condition: (DownloadItem) -> Boolean = { it.itemId == bookId }
        logger.d("Delete book files attempt for book $bookId. Checking permissions")
        if (downloadItems.values.find(condition) != null) {
            cancelDownloadTextBookOrAdditionalMaterial(bookId)
        }
        // Zero is treated as "no book" here and in removeBookFiles.
        if (bookId == 0L) {
            return
        }
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerDeleteBookFilesWithConditionClosure2(
                bookId,
                condition,
                notify,
                updateDownloadState
            )
        )
    }

    internal fun logDownloadError(bookId: Long, message: String) {
        logger.e("download_ebook_error", "Error download bookId=$bookId. $message")
    }

    /**
     * Skips the write when a record with the same artId and addedDate is already cached. Two null
     * dates count as equal, while the same artId with a different date writes a new record.
     */
    internal suspend fun saveDownloadedBook(artId: Long, addedDate: String?, isDemo: Boolean, parentWebtoonId: Long?) {
        val alreadySaved = downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock().any { downloadedBook ->
            downloadedBook.artId == artId && addedDate == downloadedBook.addedDate
        }
        if (alreadySaved) {
            return
        }
        val bookDomain = DownloadedBookDomain(artId, addedDate, true, isDemo, parentWebtoonId)
        downloadedBookIdsRepository.createOrUpdate(bookDomain)
    }

    /**
     * Hides the service notification immediately. IO-side handling and delegate handling run as
     * two separate coroutines, so their order is not fixed.
     */
    internal fun notifyBookDownloadFail(bookId: Long, errorNumber: Int, throwable: Throwable?) {
        downloaderService?.hideNotification()
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerNotifyBookDownloadFailClosure(bookId, errorNumber, throwable)
        )

        downloadScope.launch(block = LTBookDownloadManagerNotifyBookDownloadFailClosure2(bookId, errorNumber))
    }

    /**
     * Like notifyBookDownloadFail, it splits the work between the IO scope and the Main scope.
     */
    fun notifyDownloadCancelled(fileId: Long, isSample: Boolean) {
        additionalMaterialScope.launch(block = LTBookDownloadManagerNotifyDownloadCancelledClosure(fileId))
        downloadScope.launch(block = LTBookDownloadManagerNotifyDownloadCancelledClosure2(fileId, isSample))
    }

    /**
     * The IO block is launched first, but the export delegates are notified synchronously and may
     * run before it.
     */
    internal fun notifyForExportFailDownload(bookId: Long, errorNumber: Int, throwable: Throwable?) {
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerNotifyForExportFailDownloadClosure(bookId, errorNumber, throwable)
        )
        exportDelegates.removeNulled()
        exportDelegates.forAllDo(DownloadFailNotifier(bookId, errorNumber))
    }

    /**
     * The first parameter is the chapter and the second the book id, the reverse of the names used
     * in the log line.
     */
    internal fun onChapterDownloadFailed(waypoint: Int, fileId: Long) {
        logger.d("onChapterDownloadFailed bookId: $fileId, chapter: $waypoint")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadFailedClosure(fileId, waypoint))

    }

    internal fun onChapterDownloadStart(chapter: Int, bookId: Long) {
        logger.d("onChapterDownloadStart bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadStartClosure(bookId, chapter))
    }

    /**
     * Items with link info go to the link-based start; all others go to the regular start. Both
     * run on the IO scope.
     */
    fun prepareToStartDownload(downloadItem: DownloadItem) {
        if (downloadItem.downloadItemInfo != null) {
            downloadItem.downloadItemInfo?.let {
                additionalMaterialScope.launch(
                    block = LTBookDownloadManagerPrepareToStartDownloadByLinkClosure1x1(downloadItem, it)
                )
            }
        } else additionalMaterialScope.launch(
            block = LTBookDownloadManagerPrepareToStartDownloadClosure(downloadItem)
        )
    }

    /**
     * Reports to analytics and then logs the error through translateErrorCode. error is either a
     * numeric code as text or a message.
     */
    private fun trackDownloadFailure(bookId: Long, error: String) {
        if (Analytics.appAnalytics.getActionType(bookId) == "Get free book ") {
            Analytics.appAnalytics.onFreeBookFailed(bookId, error)
        }
        Analytics.appAnalytics.trackBookDownloadError("book id - $bookId error id - $error")
        translateErrorCode(bookId, error)
    }

    /**
     * Redeems a fixed coupon code. Success, or a coupon already redeemed or expired, stores
     * "coupon_error" = false and returns true so the download goes on. Every other failure returns
     * false and activateCouponIfNeed keeps the flag, so the coupon is tried again next time.
     */
    private suspend fun activateCoupon(data: BookInfoDomain): Boolean {
        return when (val result = redeemCouponUseCase.invoke("3588086647798021")) {
            is Either.Left -> {
                when (result.value) {
                    RedeemCouponFailure.CouponAlreadyRedeemed,
                    RedeemCouponFailure.CouponExpired -> {
                        LTPreferences.getInstance().putBoolean("coupon_error", false)
                        true
                    }

                    RedeemCouponFailure.CouponAvailableOnlyToUsersWithRebill,
                    RedeemCouponFailure.CouponAvailableToNewSubscribersOnly,
                    RedeemCouponFailure.CouponAvailableToNewUsersOnly,
                    RedeemCouponFailure.AccountDepositRequired,
                    RedeemCouponFailure.ConnectionError,
                    RedeemCouponFailure.CouponNotAvailableForUser,
                    RedeemCouponFailure.CouponNotFoundError,
                    RedeemCouponFailure.CouponSeriesRedeemLimitExceeded,
                    RedeemCouponFailure.CouponSeriesRedeemLimitPerUserExceeded,
                    is RedeemCouponFailure.UnknownError -> {
                        logger.i(
                            "logs4support::",
                            "Free book coupon activation failed for ${data.hubId}: ${result.value}. Stopping download."
                        )
                        false
                    }
                }
            }

            is Either.Right -> {
                LTPreferences.getInstance().putBoolean("coupon_error", false)
                true
            }
        }
    }

    /**
     * Same effect as addDelegateForDownloadAdditionMaterials.
     */
    fun addDelegateForAdditionalMaterials(delegate: DownloadMediaDelegate) {
        mediaDelegates.add(delegate)
    }

    fun addDelegateForExport(delegate: DownloadForExportDelegate) {
        exportDelegates.add(delegate)
    }

    /**
     * Link-based item creation. Webtoon chapters go to the per-page builder. For other books, a
     * null wrapper or null file info returns a failure, a chapter already queued returns an empty
     * list, and otherwise a single item is built.
     */
    suspend fun createLinkDownloadItemList(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFilesWrapper: ArtFileListWrapper?,
    ): Either<GetNotDownloadedChapterFailure, List<DownloadItem>> {
        return when {
            bookInfo.isWebtoonChapter -> {
                createWebtoonLinkDownloadItemList(
                    bookInfo = bookInfo,
                    forExport = forExport,
                    updateDownloadedBook = updateDownloadedBook,
                    artFilesWrapper = artFilesWrapper
                )
            }

            else -> {
                when (val artFilesInfo = artFilesWrapper?.let {
                    artFileInfoUseCase.value.invoke(
                        bookInfo,
                        artFilesWrapper
                    )
                }
                ) {
                    null -> {
                        return Either.Left(GetNotDownloadedChapterFailure("Art files is NULL!"))
                    }
                    else -> {
                        val chapterFile = artFilesInfo.artFile
                        logger.d("downloadBookFull download next chapter ${chapterFile.chapterIndex}")
                        // A chapter already in downloadItems is not queued twice; the empty Right
                        // means "nothing new".
                        val downloadItemFound = downloadItems.values.find { item ->
                            item.itemId == bookInfo.hubId && item.chapter == chapterFile.chapterIndex
                        }
                        if (downloadItemFound != null) return Either.Right(emptyList())
                        val onlyTrialAvailableForFb3 = artFilesInfo.isOnlyTrialAvailableForFb3
                        return Either.Right(
                            createDownloadItem(
                                bookInfo = bookInfo,
                                forExport = forExport,
                                updateDownloadedBook = updateDownloadedBook,
                                artFileDomainModel = chapterFile,
                                onlyTrialAvailableForFb3 = onlyTrialAvailableForFb3,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the single link item for a non-webtoon file. An unknown link type sends a non-fatal
     * and yields an empty list. WEBTOON_CHAPTER throws because webtoons must go through
     * createWebtoonLinkDownloadItemList.
     */
    private fun createDownloadItem(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFileDomainModel: ArtFileDomainModel,
        onlyTrialAvailableForFb3: Boolean,
    ): List<DownloadItem> {
        logger.d("createDownloadItem itemId ${bookInfo.hubId}, chapter ${artFileDomainModel.chapterIndex}")
        return when (val artTypeForLink = ArtTypeForLinkDomain.create(bookInfo, forExport)) {
            null -> {
                sendNonFatalUseCase.value.invoke(
                    NonFatal.InvalidArtFileLink(
                        bookInfo.hubId,
                        NonFatal.InvalidArtFileLink.Source.INVALID_ART_TYPE_FOR_CREATE_DOWNLOAD_ITEM
                    )
                )
                emptyList()
            }
            ArtTypeForLinkDomain.WEBTOON_CHAPTER -> throw IllegalStateException("Illegal webtoon download call!")
            else -> {
                // An FB3 file counts as trial when only the trial is available for FB3
                val isTrial = artFileDomainModel.fileType.isTrial ||
                    artFileDomainModel.fileType == ArtFileTypeDomainModel.LOCAL_TYPE_FB3_FOR_LINK && onlyTrialAvailableForFb3
                listOf(
                    DownloadItem(
                        idGenerator.next,
                        DownloadItem.getDownloadSourceType(bookInfo),
                        bookInfo.hubId,
                        forExport,
                        updateDownloadedBook,
                        artFileDomainModel.chapterIndex,
                        downloadItemInfo = DownloadItem.DownloadItemInfo(
                            bookInfo,
                            artFileDomainModel.id,
                            isTrial,
                            artTypeForLink,
                        ),
                    )
                )
            }
        }
    }

    /**
     * Cancels every tracked item of a book. It calls the service only while active is true, clears
     * the in-progress mark, and removes each item. Non-audio items also delete the book's files.
     * Items not for export report a chapter cancel and a book cancel, while export items report
     * export failure code 24. For a book with three items, notifyDownloadCancelled therefore runs
     * three times.
     */
    fun cancelDownloadTextBookOrAdditionalMaterial(bookId: Long) {
        isInitialized = false
        logger.i("logs4support::", " Book $bookId download canceled.")
        val itemsToRemove = downloadItems.values.filter { it.itemId == bookId }
        val itemsToCancel = itemsToRemove.map { it.downloadTaskId }
        if (active && itemsToCancel.isNotEmpty()) {
            itemsToCancel.filterNotNull().forEach {
                downloaderService?.cancelDownload(it)
            }
        }
        downloadingBookIds.remove(bookId)
        if (itemsToRemove.isNotEmpty()) {
            for (item in itemsToRemove) {
                // The item is removed before deleteBookFiles runs. That call can reach this method
                // again for the same book, and each pass removes items first, so the chain ends.
                downloadItems.remove(item.id)
                if (item.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
                    val chapterId = item.chapter
                    val isAudio = item.sourceType == DownloadSourceType.AUDIO
                    if (!isAudio) {
                        logger.i("deleteBookFiles: DownloadManager: cancelBookDownload")
                        deleteBookFiles(bookId, false)
                    }
                    if (!item.isForExport) {
                        chapterId?.let {
                            logger.d("onChapterDownloadCancelled bookId: $bookId, chapter: $it")
                            delegates.removeNulled()
                            downloadScope.launch(
                                block = LTBookDownloadManagerOnChapterDownloadCancelledClosure(bookId, it)
                            )
                        }
                        logger.i("logs4support::", "Downloading for book $bookId was cancelled")
                        notifyDownloadCancelled(bookId, true)
                    } else {
                        // 24 is ERROR_DRM_FILE, the code export delegates receive for a cancelled
                        // export.
                        notifyForExportFailDownload(item.itemId, 24, null)
                    }
                } else {
                    additionalMaterialScope.launch(
                        block = LTBookDownloadManagerCancelAdditionalMaterialDownloadClosure(item)
                    )
                }
            }
        }
    }

    @Throws(SQLException::class)
    fun checkUpdatedBookDownload(book: BookInfoDomain) {
        if (!downloadingBookIds.contains(book.hubId)) {
            val externalFilesDir = CoreDependencyStorage.coreDependency.context.getExternalFilesDir(null)
            val path = externalFilesDir.toString() + "/books/" + book.hubId
            val updatedBookFile = File("$path-updated")
            if (updatedBookFile.exists()) {
                logger.i(
                    "logs4support::",
                    "New version of draft ${book.hubId} found. Delete old version and paste there updated version"
                )
                // Also cancels any tracked item of this book. The rename happens only if removal
                // reports success.
                val success = removeBookFiles(book) { item ->
                    book.hubId == item.itemId
                }
                if (success)
                    updatedBookFile.renameTo(File(path))
                else
                    logger.e("Error while removing old files of updated book")
            }
        }
    }

    /**
     * Deletes every downloaded book with updateDownloadState true and notify false. It then
     * removes all subscription books and clears the in-memory registry, the listeners set and the
     * completed-audio ids.
     */
    suspend fun clearAllDownloadedBooks() {
        val downloadedBooks = getDownloadedBookIds()
        for (bookId in downloadedBooks) {
            deleteBookFilesWithNotify(bookId, true, false)
        }
        deleteBooksBySubscription("any")
        downloadedBookIdsRepository.clearInMemoryCache()
        listeners.clear()
        audioDownloadStateRepository.clearCompleteDownloadBookIds()
    }

    /**
     * Builds one link item per page for the first webtoon chapter not yet downloaded. Each failed
     * step returns a Left: no chapter to download, no chapter file, no positive page count, or no
     * manifest. A manifest failure is also sent to analytics.
     */
    suspend fun createWebtoonLinkDownloadItemList(
        bookInfo: BookInfoDomain,
        forExport: Boolean,
        updateDownloadedBook: Boolean,
        artFilesWrapper: ArtFileListWrapper?,
    ): Either<GetNotDownloadedChapterFailure, List<DownloadItem>> {
        // The callback matches chapterIndex; createDownloadItemList's chooser callback matches
        // chapter instead.
        return artFilesWrapper?.let { artFiles ->
            val chapterIndexToDownload = getNotDownloadedWebtoonChapterIndicesUseCase.value.invoke(
                bookInfo,
                artFiles,
            ) { bookId, chapterIndex ->
                downloadItems.values.any { it.itemId == bookId && it.chapterIndex == chapterIndex }
            }
                .rightOrNull()
                ?.firstOrNull()
                ?: return@createWebtoonLinkDownloadItemList Either.Left(
                    GetNotDownloadedChapterFailure(
                        "Art files is EMPTY!"
                    )
                )

            val webtoonChapter =
                artFiles.getWebtoonChapterFileByChapterIndex(chapterIndexToDownload)
                    ?: return@createWebtoonLinkDownloadItemList Either.Left(
                        GetNotDownloadedChapterFailure(
                            "Art files is NULL!"
                        )
                    )

            val pagesCount = webtoonChapter.pages?.takeIf { it > 0 } ?: return@createWebtoonLinkDownloadItemList Either.Left(
                GetNotDownloadedChapterFailure(
                    "Art files is EMPTY!"
                )
            )
            val isTrial = webtoonChapter.fileType.isTrial

            val artFileId = webtoonChapter.id
            val artTypeForLink = ArtTypeForLinkDomain.WEBTOON_CHAPTER

            val manifest = when (val manifestResult =
                artFilesManifestUseCase.value.invoke(
                    artId = bookInfo.hubId,
                    artFileId = artFileId,
                    isTrial = isTrial,
                    artTypeForLink = artTypeForLink,
                )) {
                is Either.Left -> {
                    analyticsTracker.recordLinkFetchFailure(
                        bookId = bookInfo.hubId,
                        isForExport = forExport,
                        networkFailure = manifestResult.value,
                    )
                    null
                }
                is Either.Right -> manifestResult.value
            }
                ?: return@createWebtoonLinkDownloadItemList Either.Left(
                    GetNotDownloadedChapterFailure(
                        "Art files is NULL!"
                    )
                )

            analyticsTracker.recordLinkFetchPhase(
                bookId = bookInfo.hubId,
                isForExport = forExport,
                durationMs = manifest.requestDurationMs,
            )

            // Pages run from 0 to pagesCount-1. For example, file 900 with 3 pages looks up
            // manifest keys "900-0", "900-1" and "900-2".
            val webtoonDownloadItems = (0..<pagesCount).map { imageIndex ->
                val item = manifest["$artFileId-$imageIndex"]
                val filenameWithoutSuffix = item?.filename.orEmpty()

                val downloadItemId = idGenerator.next
                val downloadSourceType = DownloadSourceType.WEBTOON_CHAPTER
                val itemId = bookInfo.hubId
                val chapter = imageIndex
                val group = artFileId
                val itemInfo = DownloadItem.DownloadItemInfo(
                    bookInfo = bookInfo,
                    artFileId = artFileId,
                    isTrial = isTrial,
                    artTypeForLink = artTypeForLink,
                    pageId = filenameWithoutSuffix,
                )

                DownloadItem(
                    downloadItemId,
                    downloadSourceType,
                    itemId,
                    forExport,
                    updateDownloadedBook,
                    chapter,
                    group,
                    chapterIndexToDownload,
                    downloadItemInfo = itemInfo,
                )
            }
            Either.Right(webtoonDownloadItems)
        } ?: return Either.Left(
            GetNotDownloadedChapterFailure(
                "Art files is NULL!"
            )
        )
    }


    /**
     * Always updates the download state.
     */
    fun deleteBookFiles(bookId: Long, notify: Boolean) {
        deleteBookFiles2(bookId, notify, true)
    }

    /**
     * Note the parameter order, (bookId, updateDownloadState, notify), which differs from
     * deleteBookFiles2's (bookId, notify, updateDownloadState).
     */
    fun deleteBookFilesWithNotify(bookId: Long, updateDownloadState: Boolean, notify: Boolean) {
        deleteBookFiles2(bookId, notify, updateDownloadState)
    }



    @Deprecated("Use deleteBookFragmentFilesSuspend instead")
    fun deleteBookFragmentFilesBg(bookId: Long) {
        additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesBgClosure(bookId))
    }

    /**
     * Loads the book on IO and deletes its fragment files, keeping audio.
     */
    suspend fun deleteBookFragmentFilesSuspend(bookId: Long) {
        val bookDomain = withContext(
            ioDispatcher,
            LTBookDownloadManagerDeleteBookFragmentFilesSuspendBookWithDrmClosure(bookId)
        ) as BookInfoDomain?
        deleteBookFragmentFiles(bookDomain, bookId, false)
    }

    /**
     * Deletes the books downloaded by subscription.
     * @param sourceType The type of books to delete. Accepted values are "text", "audio", or "any".
     */
    fun deleteBooksBySubscription(sourceType: String) {
        // Any value other than "text", "audio" or "any" deletes nothing.
        if ("text" == sourceType || "any" == sourceType) {
            // Delete the SUBSCR directory from the external files directory
            val externalDirectory = File(
                CoreDependencyStorage.coreDependency.context.getExternalFilesDir(null),
                "/books/SUBSCR"
            )
            if (externalDirectory.exists()) {
                logger.i(
                    "logs4support::",
                    "Delete all books by subscription. Reason: Logout or user has no more subscription",
                )
                // Delete the directory and its content
                val directoryToDelete =
                    File("${CoreDependencyStorage.coreDependency.context.filesDir.absoluteFile}//books/SUBSCR")
                FileUtils.deleteFolder(directoryToDelete)
                FileUtils.deleteFolder(externalDirectory)
                // Remove subscription books from downloaded registry
                additionalMaterialScope.launch(
                    block = LTBookDownloadManagerRemoveSubscriptionBooksFromDownloadedRegistryClosure()
                )
            }
        }
        if ("audio" == sourceType || "any" == sourceType) {
            // Delete audiobooks downloaded by subscription
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerDeleteAudioBooksBySubscriptionClosure()
            )
        }
    }

    fun directoryForBook(book: BookInfoDomain): String? = pathGenerator.getEBookFilePath(book, false)

    fun directoryForCustomEpub(id: Long, copy: Boolean): String? = pathGenerator.getCustomEpubPath(id, copy)

    /**
     * Starts a material download only when no tracked item has its media id. Delegates hear
     * onDownloadStarted on the calling thread right after the IO block is launched, before the
     * download has begun.
     */
    fun downloadAdditionalMaterials(additionalMaterial: AdditionalMaterial, uri: Uri) {
        val downloadAlready = downloadItems.values.find { it.itemId == additionalMaterial.mediaId }

        if (downloadAlready == null) {
            additionalMaterialScope.launch(
                block = LTBookDownloadManagerDownloadAdditionalMaterialsClosure2(additionalMaterial, uri)
            )
            val otherDelegates = mediaDelegates
            val fileNameWithoutExtension = additionalMaterial.fileNameWithoutExtension
            val mediaId = additionalMaterial.mediaId
            otherDelegates.removeNulled()
            otherDelegates.forAllDo { it.onDownloadStarted(fileNameWithoutExtension, mediaId) }
        }
    }

    /**
     * The plain overload; all of its work runs in a Main-scope block.
     */
    fun downloadBook(bookId: Long, sourceInternal: SourceInternal) {
        downloadScope.launch(block = LTBookDownloadManagerDownloadBookClosure(bookId, sourceInternal))
    }

    /**
     * force = true: the book is not added to downloadingBookIds, and delegates get no
     * onDownloadStarted from downloadBook.
     */
    fun downloadBookForExport(bookId: Long, sourceInternal: SourceInternal) {
        logger.i("logs4support::", "Download book for export $bookId")
        downloadBook(bookId, true, sourceInternal, false)
    }

    fun downloadBookForUpdated(bookId: Long, addedString: String?, sourceInternal: SourceInternal) {
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerDownloadBookForUpdatedClosure(addedString, bookId, sourceInternal)
        )
    }

    /** Offers the new version of an updated book; the download starts only when the user asks for it. */
    fun showBookUpdatedDialog(activity: android.app.Activity, bookId: Long, sourceInternal: SourceInternal) {
        MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle)
            .setMessage(ru.calvovel.android.strings.R.string.new_draft_file_available)
            .setPositiveButton(ru.calvovel.android.strings.R.string.action_download_new) { dialog, _ ->
                downloadBook(bookId, true, sourceInternal, false)
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .applyEinkBackground()
            .show()
    }

    /**
     * True if the book is marked as downloading, has any tracked item, or is downloading as audio.
     */
    fun downloadInProgressForBook(bookId: Long): Boolean {
        return if (downloadingBookIds.contains(bookId)) {
            true
        } else {
            if (downloadItems.values.any { it.itemId == bookId }) {
                return true
            }
            audioDownloadStateRepository.isBookDownloading(bookId)
        }
    }

    /**
     * Cancels the book's download if any tracked item matches the predicate, then deletes its
     * directory and drops it from the persisted subscription set. Returns false only for hub id 0;
     * the !! throws if no directory path can be produced.
     */
    fun removeBookFiles(bookInfo: BookInfoDomain, predicate: (DownloadItem) -> Boolean): Boolean {
        downloadItems.values.firstOrNull(predicate)?.let {
            cancelDownloadTextBookOrAdditionalMaterial(bookInfo.hubId)
        }

        if (bookInfo.hubId == 0L) {
            return false
        }

        val path = directoryForBook(bookInfo)
        val downloadedFile = File(path!!)
        if (downloadedFile.exists()) {
            FileUtils.deleteFolder(downloadedFile)
        }

        if (downloadedSubscriptionBooks.contains(bookInfo.hubId)) {
            downloadedSubscriptionBooks.remove(bookInfo.hubId)
            val p = LTPreferences.getInstance()
            p.putLongSet("PREF_DOWNLOADED_SUBSCR_BOOKS", downloadedSubscriptionBooks)
        }

        return true
    }

    /**
     * Deletes the trial fragment of a book. A tracked fragment item (chapter -1) cancels the whole
     * book's download. Audio books are cleaned on IO. Text books have their fragment folder
     * deleted, plus the unpacked encrypted folder when the book has DRM, is an unowned
     * subscription book, or came from a library.
     */
    suspend fun deleteBookFragmentFiles(bookDomain: BookInfoDomain?, bookId: Long, deleteAudio: Boolean) {
        logger.i("Delete fragment book files $bookId")
        downloadItems.values.find { it.itemId == bookId && it.chapter == -1 }?.let {
            cancelDownloadTextBookOrAdditionalMaterial(bookId)
        }
        if (deleteAudio) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesClosure3(bookId))
        }

        // Loaded from the database on IO when the caller did not pass the book.
        val book = bookDomain
            ?: withContext(ioDispatcher, LTBookDownloadManagerGetBookDomainClosure2(bookId)) as BookInfoDomain?
        if (book == null) {
            logger.d("There is no book in database for deleting book fragments. Book id $bookId")
            return
        }

        if (book.isAnyAudio) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerDeleteBookFragmentFilesClosure4(bookId))
        } else {
            val bookFolder = getDirectoryForFragmentBook(bookId)
            // not owned, but available by subscription
            val isSubscriptionBook = !book.isMine && book.availBySubscr == 1

            if (book.classifier.hasDrm() || isSubscriptionBook || book.isIssuedFromLibrary) {
                val folderForUnpackedBook = downloadDependencyProvider.getBookPathEncrypted(
                    CoreDependencyStorage.coreDependency.context,
                    book.hubId,
                    book.availBySubscr == 1
                )
                FileUtils.renameAndDeleteFolder(File(folderForUnpackedBook))
            }
            FileUtils.renameAndDeleteFolder(File(bookFolder))
        }
    }

    fun getDirectoryForFragmentBook(hubId: Long): String = pathGenerator.getFragmentDirectory(hubId)

    suspend fun getDownloadedBookIds(): List<Long> {
        // webtoon chapters are reported by their parent webtoon id
        val ids = downloadedBookIdsRepository.getFromInMemoryCache()
            .map { it.parentWebtoonId ?: it.artId }
            .toList()
        // A plain list concatenation, so an id can appear more than once; for example, every
        // downloaded chapter of one webtoon contributes its parent id.
        return ids + audioDownloadStateRepository.completeDownloadBookIds +
            audioDownloadStateRepository.partiallyDownloadedBooksIds
    }

    /**
     * Null when no path can be built or nothing exists at the path.
     */
    fun getDownloadedFileSize(book: BookInfoDomain): Long? {
        val path = directoryForBook(book) ?: return null
        val downloadedFile = File(path)

        return if (downloadedFile.exists()) {
            downloadedFile.length()
        } else {
            null
        }
    }

    /**
     * Legacy FB2 location, for example book 42 gives "<book dir>/42.fb2.tmp".
     */
    fun getFb2PathOldWay(book: BookInfoDomain) =
        "${pathGenerator.getEBookFilePath(book, false)}${File.separator}${book.hubId}.fb2.tmp"

    /**
     * PDFs take their file name from the PDF scenario for chapter 1; other formats use the
     * generator, with forceFb3 passed through.
     */
    suspend fun getPathForBook(
        bookInfo: BookInfoDomain,
        forceFb3: Boolean
    ): String {
        val bookDefaultPath = pathGenerator.getEBookFilePath(
            bookInfo,
            false
        )

        val fileName = if (!bookInfo.classifier.isPdf()) {
            pathGenerator.getEBookFileName(bookInfo, false, forceFb3)
        } else {
            pdfFileNameScenario.invoke(1, true, bookInfo)
        }
        return "$bookDefaultPath${File.separator}$fileName"
    }

    suspend fun getPdfPathOldWay(bookInfo: BookInfoDomain): String {
        val bookPath = pathGenerator.getEBookFilePath(bookInfo, false)
        val fileName = pdfFileNameScenario.invoke(1, true, bookInfo)
        return "$bookPath${File.separator}$fileName"
    }

    /**
     * Returns downloaded and total bytes from the first tracked item of the book that has a
     * non-zero total. For example, a total progress of (3000, 10000) plus a current chapter
     * progress of 500 gives (3500, 10000). Otherwise the audio download progress is returned out
     * of 100, or null.
     */
    fun getProgressForBook(bookId: Long): Map.Entry<Long, Long>? {
        downloadItems.values.forEach { item ->
            if (item.itemId == bookId) {
                val totalChapterProgress = item.totalProgress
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
            return getImmutableMapEntry(downloadState.progress.toLong(), 100L)
        }
        return null
    }

    /**
     * Main entry for a download. Requests for a book already tracked or marked as downloading are
     * ignored. When external storage is not writable, it fails with -3 (ERROR_CANT_ACCESS_MEMORY).
     * Otherwise it launches the pipeline on Main. Only non-forced downloads mark the book, clean
     * up when the pipeline ends, and tell delegates the download started.
     */
    fun downloadBook(itemId: Long, force: Boolean, source: SourceInternal, isAutoDownload: Boolean) {
        val exitingItem = downloadItems.values.find { it.itemId == itemId }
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

            // Removing the id here has no effect yet, since it is added only further down.
            downloadingBookIds.remove(itemId)

            //notify listeners
            notifyBookDownloadFail(itemId, -3, null)
            logger.i("logs4support::", " Permissions granted, but memory unavailable. Stopping.")
            return
        }

        if (!force) {
            downloadingBookIds.add(itemId)
        }

        // The launched block receives force, isAutoDownload and the item id.
        val pipelineJob = downloadScope.launch(
            block = LTBookDownloadManagerDownloadBookPipelineJobClosure(force, isAutoDownload, itemId)
        )

        if (!force) {
            // invokeOnCompletion passes the job's failure or cancellation cause, or null when it
            // completed normally.
            pipelineJob.invokeOnCompletion { DownloadRemovalOnError(itemId).invoke(it) }

            delegates.removeNulled()

            delegates.forAllDo { delegate: Delegate? ->
                if (delegate != null) {
                    delegate.onDownloadStarted(itemId)
                }
            }
        }
    }

    /**
     * Reads the listeners set, which clearAllDownloadedBooks empties.
     */
    fun hasAudioBookSubscriptionFiles(bookId: Long): Boolean {
        return listeners.contains(bookId)
    }

    /**
     * Indicates whether downloaded books or completely downloaded audiobooks exist
     */
    fun hasDownloadedBooks(): Boolean {
        // Reads the cache without locking, so it can miss a write that is in progress.
        val downloadedBookIds = downloadedBookIdsRepository.getFromInMemoryCacheWithoutLock()
        val downloadedAudiobookIds = audioDownloadStateRepository.completeDownloadBookIds
        return downloadedBookIds.isNotEmpty() || downloadedAudiobookIds.isNotEmpty()
    }

    /**
     * A fragment audio file exists if the book is not mine, was not got by subscription,
     * is downloaded and is an audio book.
     */
    fun hasFragmentAudioFile(book: BookInfoDomain): Boolean =
        (!book.isMine && !book.isBookGotBySubsc && book.isDownloaded) && book.isAnyAudio

    /**
     * Same check for the legacy book model.
     */
    fun hasFragmentAudioFile(book: ru.calvovel.android.core.models.BookMainInfo): Boolean =
        (!book.isMine && !book.isBookGotBySubsc && book.isDownloaded) && book.isAnyAudio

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

    /**
     * The first value is always 0 and the second is the total size of all cached art files. With
     * no cached sources the result is (0, 0).
     */
    @WorkerThread
    suspend fun getTotalBookProgressInBytes(bookId: Long): Pair<Long, Long> {
        val sources = getServerBookSourcesFromCache(bookId) ?: return Pair(0L, 0L)
        val value = sources.allArtFiles.sumOf { it.sizeInBytes }
        return Pair(0L, value)
    }

    /**
     * A cancel of one service task cancels every item of that task's book.
     */
    override fun onDownloadCanceled(taskId: Int) {
        val cancelledItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        logger.i("Service download was cancelled")
        cancelledItem?.let { item ->
            cancelDownloadTextBookOrAdditionalMaterial(item.itemId)
        }
    }

    /**
     * Ignores unknown task ids. The retry count and the item are removed before the completion
     * block is launched, so the block sees the queue without this item. isInitialized is reset
     * only for book items, and only when nothing else is queued.
     */
    override fun onDownloadCompleted(taskId: Int, downloadTask: DownloadTask) {
        val completeItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        completeItem?.let { item ->
            logger.d("onDownloadComplete book: ${item.itemId}, chapter: ${item.chapter}, file: ${downloadTask.fullPath}")
            chapterDownloadJobs.remove(item.id)
            downloadItems.remove(item.id)
            if (item.sourceType == DownloadSourceType.ADDITIONAL_MATERIAL) {
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure2(item, downloadTask))
            } else {
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadCompletedClosure(item, downloadTask))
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
        isInitialized = false
        val erroredItem = downloadItems.values.firstOrNull { it.downloadTaskId == taskId }
        // Only link-based items with an HTTP 410 response qualify for a retry, and never when the
        // URL could not be resolved. The counter allows retries at counts 0 to 3, and the fifth
        // failure falls through to normal failure handling.
        if (erroredItem?.downloadItemInfo != null && reason.httpResponseCode == 410) {
            if (reason.cause !is UrlResolveException) {
                val id = erroredItem.id
                val currentTries = chapterDownloadJobs[id] ?: 0
                if (currentTries < 4) {//schedule retry
                    chapterDownloadJobs[id] = currentTries + 1
                    val previousTaskId = erroredItem.downloadTaskId
                    downloadScope.launch(
                        block = LTBookDownloadManagerScheduleDownloadRetryClosure(erroredItem, previousTaskId, reason)
                    )
                    return
                }
            }
        }

        if (erroredItem != null) {
            chapterDownloadJobs.remove(erroredItem.id)
            downloadItems.remove(erroredItem.id)
        }

        // Collects this book's remaining items after removal; its size decides whether a webtoon
        // book has failed as a whole.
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
        // For example, NO_CONNECTION maps to 14 and an unlisted or null reason to 0.
        val reasonCode = mapFailReasonToCode(reason.reason)
        erroredItem?.let { item ->
            logger.i("logs4support::", "Download item with id ${item.itemId} failed. Reason $reason ")
            logDownloadError(item.itemId, "Error body: $reason")
            trackDownloadFailure(item.itemId, reasonCode.toString())
        }
        delegates.removeNulled()
        // A webtoon page failure is reported for the book only when it was the last queued page.
        // Additional materials get no delegate notice here.
        if ((erroredItem?.sourceType == DownloadSourceType.WEBTOON_CHAPTER)) {
            if (chapterItems == 0) {
                erroredItem?.let { item ->
                    downloadScope.launch(block = LTBookDownloadManagerRecordDownloadFailureClosure(item, reason))
                    downloadScope.launch(block = LTBookDownloadManagerOnDownloadFailedClosure4(item, reasonCode))
                }
            }
        } else if (erroredItem?.sourceType != DownloadSourceType.ADDITIONAL_MATERIAL) {
            erroredItem?.let { item ->
                downloadScope.launch(block = LTBookDownloadManagerRecordDownloadFailureClosure(item, reason))
                downloadScope.launch(block = LTBookDownloadManagerOnDownloadFailedClosure5(item, reasonCode))
            }
        }
    }

    override fun onDownloadPaused(taskId: Int) {
        isInitialized = false
    }

    override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {}

    /**
     * Only book and TTS audio purchases trigger work; other item types are ignored.
     */
    override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
        if (type == PurchaseItemType.BOOK || type == PurchaseItemType.TTS_AUDIO_BOOK) {
            additionalMaterialScope.launch(block = LTBookDownloadManagerOnPurchaseCompleteClosure(itemId))
        }
    }

    override fun onPurchaseFailed(itemId: Long, type: PurchaseItemType) {}

    // Reloads the art files from the network; on failure logs it, notifies listeners and returns null
    private suspend fun getUpdatedArtFiles(domain: BookInfoDomain): ArtFileListWrapper? {
        return when (val either = getArtFilesUseCase.invoke(domain, RequestDataStrategy.FORCE_NETWORK)) {
            is Either.Right -> either.value
            is Either.Left -> {
                val cause = either.value.cause
                logger.i(
                    cause,
                    "logs4support::",
                    "Get art files for ${domain.hubId} failed. Failure: ${either.value}"
                )
                // Listeners are told about the failure on Main, with the cause, while the caller
                // receives null.
                downloadScope.launch(block = LTBookDownloadManagerGetUpdatedArtFilesClosure2(domain, cause))
                null
            }
        }
    }

    /**
     * Calling it again replaces the stored service and resumes paused tasks again.
     */
    fun init(service: DownloaderService?) {
        // The listener is registered before the service is stored. A null service leaves
        // downloaderService null, so the later resume is skipped.
        service?.setListener(this)
        downloaderService = service
        // The paused downloads are resumed on the IO dispatcher, once the initialized flag is set.
        downloadScope.launch {
            withContext(ioDispatcher) {
                isInitialized = true
                downloaderService?.resumePausedTasks()
            }
        }
    }

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    fun removeDelegate(delegate: Delegate?) {
        delegates.remove(delegate ?: return)
    }

    fun removeDelegateForExport(delegate: DownloadForExportDelegate) {
        exportDelegates.remove(delegate)
    }

    /**
     * Same effect as addDelegateForAdditionalMaterials.
     */
    fun addDelegateForDownloadAdditionMaterials(delegate: DownloadMediaDelegate) {
        mediaDelegates.add(delegate)
    }

    @Suppress("unused")
    fun removeDelegateForAdditionalMaterials(delegate: DownloadMediaDelegate) {
        mediaDelegates.remove(delegate)
    }

    /**
     * Only logs an intermediate failed attempt; nothing is removed or notified. For example,
     * NO_CONNECTION gives code 14 and logs "ERROR_NO_CONNECTION".
     */
    override fun onNextDownloadAttempt(error: DownloaderError?, taskId: Int, currentAttempt: Int, maxAttempt: Int) {
        val item = downloadItems.values.firstOrNull { it.downloadTaskId == taskId } ?: return
        val errorCode = mapFailReasonToCode(error?.reason)
        translateErrorCode(item.itemId, errorCode.toString())
        logDownloadError(item.itemId, "But has some attempt. Current attempt $currentAttempt Max attempt $maxAttempt. Error body: $error")
    }

    /**
     * The nullable task and byte counts are passed unchanged to a Main-scope block.
     */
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

    /**
     * Skips the launch when no delegate remains after pruning.
     */
    fun onDownloadProgressChanged(bookId: Long, totalProgress: Int) {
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

    /**
     * The external storage state goes both into a custom key and into the exception message.
     */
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

    /**
     * Removes the failed item and counts the book's remaining items. Material failures go to an IO
     * block, and export failures to export delegates. Server error -4 flips the stored format and
     * restarts the download. Other failures are tracked, reported for the chapter, and reported
     * for the book, though for webtoons only when no pages remain.
     */
    fun notifyDownloadFail(downloadItem: DownloadItem, errorCode: Int) {
        isInitialized = false
        val downloadId = downloadItem.id
        downloadItems.remove(downloadId)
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
            if (downloadItem.isForExport) {
                notifyForExportFailDownload(downloadItem.itemId, errorCode, null)
                downloaderService?.hideNotification()
                return
            } else {
                downloadingBookIds.remove(downloadItem.itemId)
            }

            if (errorCode == -4) {
                // The key defaults to ".fb3", so the first -4 stores ".fb2" and the next one goes
                // back to ".fb3".
                val preferences = LTPreferences.getInstance().getmPrefs()
                // The preference key is built from the item's book id.
                var fileFormat = preferences.getString("FILE_TYPE_${downloadItem.itemId}", ".fb3")
                fileFormat = if (fileFormat == ".fb3") ".fb2" else ".fb3"
                preferences.edit { putString("FILE_TYPE_${downloadItem.itemId}", fileFormat) }
                logDownloadError(downloadItem.itemId, "Internal server error")

                val source = analyticsTracker.getOngoingSource(downloadItem.itemId, false)
                // The restart passes downloadBook's checks because the item was removed and the id
                // cleared above, unless other items of the book are still queued. This path
                // returns without hiding the notification.
                downloadBook(downloadItem.itemId, source)

                return
            }
            trackDownloadFailure(downloadItem.itemId, errorCode.toString())
            downloadItem.chapter?.let { onChapterDownloadFailed(it, downloadItem.itemId) }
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

    /** Address of the book's largest cover; the JPEG form when there is one. */
    fun generateHighQualityImageUrl(hubId: Long): String {
        // The generator is resolved from Koin on every call.
        val cover = get<BookCoverUrlGenerator>().generateHighQualityImageUrl(hubId)
        return cover.coverUrlJpg ?: cover.coverUrlWebp
    }

    /** Address of the book's resource: 0 is the cover image, 1 the cover XML (BookResource). */
    @JvmStatic
    fun generateResourceUrl(hubId: Long, bookResource: Int): String =
        get<ResourceUrlGenerator>().generateResourceUrl(hubId, bookResource, null)
}

private const val EXTERNAL_STORAGE_STATE_KEY = "external storage state"

/**
 * Chooses the next file to download, preferring the most recently opened book.
 */
private class NextFileDownloadChooser {
    /**
     * Most recent opened item at the head. The 2 is only the initial capacity, not a limit.
     */
    private val lastOpenedBookIDsTypes = ArrayDeque<Pair<Long, DownloadSourceType>>(2)
    /**
     * Counts webtoon-chapter adds for the head item; it caps at 10.
     */
    private var fullChaptersCounter = 0

    /**
     * A different item than the head clears the history. A full book is added each time unless
     * webtoon chapters were counted; a webtoon chapter is added only on the first count. For
     * example, five add(5, WEBTOON_CHAPTER) calls store (5, WEBTOON_CHAPTER) once and leave the
     * counter at 5.
     */
    fun add(itemId: Long, sourceType: DownloadSourceType) {
        if (lastOpenedBookIDsTypes.firstOrNull()?.first != itemId) {
            lastOpenedBookIDsTypes.clear()
            fullChaptersCounter = 0
        }
        val isFullBook = sourceType != DownloadSourceType.WEBTOON_CHAPTER

        if (fullChaptersCounter > 0 && isFullBook) {
            return
        }

        if (fullChaptersCounter == 10) {
            return
        }

        // The increment happens only for webtoon chapters, because the || short-circuits for full
        // books.
        if (isFullBook || ++fullChaptersCounter == 1) {
            lastOpenedBookIDsTypes.add(itemId to sourceType)
        }

    }

    /**
     * Removes the first entry of the item. Removing the head also clears the history when it was
     * the only entry, or otherwise decrements the counter.
     */
    fun remove(itemId: Long) {
        val size = lastOpenedBookIDsTypes.size
        if (size == 0) return
        val index = lastOpenedBookIDsTypes.indexOfFirst { it.first == itemId }
        // remove book by itemId from queue
        if (index == -1) {
            return
        }
        if (index == 0) {
            if (size == 1) {
                fullChaptersCounter = 0
                lastOpenedBookIDsTypes.clear()
            } else {
                lastOpenedBookIDsTypes.removeFirst()
                fullChaptersCounter--
            }
        } else {
            lastOpenedBookIDsTypes.removeAt(index)
        }
    }

    /**
     * Returns null for an empty list. With no history, it returns the first file. Otherwise it
     * prefers a PAGES file of the most recently opened item, then any file of that item, then the
     * first file overall.
     */
    fun calculate(books: List<DownloadableFileInfoDomain>): DownloadableFileInfoDomain? {
        if (books.isEmpty()) {
            return null
        }

        if (lastOpenedBookIDsTypes.isEmpty()) {
            return books.first()
        }

        val lastOpenedItemId: Long = lastOpenedBookIDsTypes.first().first
        val booksGroupedByBookId = books
            .groupBy(DownloadableFileInfoDomain::itemId)

        val items = booksGroupedByBookId[lastOpenedItemId]

        return if (items.isNullOrEmpty()) {
            return books.first()
        } else {
            items.find { it.type == DownloadableFileType.PAGES } ?: items.first()
        }
    }
}
