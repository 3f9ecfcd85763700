package ru.calvovel.android.downloader.book

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.observers.purchase.PurchaseObserver
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.generators.BookDirectoryProvider
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.downloader.helpers.LtDownloadHelper
import ru.calvovel.android.downloader.utils.IntIdGenerator
import ru.calvovel.android.shelves.BookShelvesManager

/**
 * Process-wide singleton that routes downloader service events and purchase events to registered
 * delegates; its init blocks run on first access, so they bind the service and start the observers
 * only once.
 */
object LTBookDownloadManager : KoinComponent, DownloaderService.Listener, PurchaseListener {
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
    const val ERROR_CANT_ACCESS_MEMORY = -3
    const val INTERNAL_SERVER_ERROR = -4
    const val ERROR_CANT_EXPORT_DRM_FILE = 151
    const val ERROR_DOWNLOAD_NOT_PURCHASED_BOOK = 100

    const val ERROR_TIME_LAG = -1
    const val ERROR_PERMISSION_DENIED = -2

    const val BOOK_FILE_TYPE = "FILE_TYPE"
    const val EPUB_MIME_TYPE = "application/epub+zip"
    const val DEFAULT_PDF_CHAPTER = 1

    private val dependencyProvider: DownloadDependencyProvider by inject()

    private var downloaderService: DownloaderService? = null

    private val downloadItems = ConcurrentHashMap<Any, Any>()
    private val chapterDownloadJobs = ConcurrentHashMap<Any, Any>()
    private val delegates = DelegatesHolder<Delegate>()
    private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
    private val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()
    private val bookShelvesManagerEventsListener = LTBookDownloadManagerBookShelvesManagerEventsListenerClosure()
    private val listeners = CopyOnWriteArraySet<Any>()
    private val downloadingBookIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    var isInitialized = false
    var active = false
    private val logger: Logger by inject()

    private val idGenerator = IntIdGenerator()

    private val mainDispatcher = Dispatchers.Main
    private val ioDispatcher = Dispatchers.IO
    private val downloadJob = Job()
    private val downloadJob2 = Job()

    private val gson = Gson()

    private val downloadBookScenario: DownloadBookScenario by inject()
    private val bookDirectoryProvider: BookDirectoryProvider by inject()
    private val authProvider: AuthProvider by inject()

    fun translateErrorCode(
        bookId: Long,
        errorCode: String,
    ) {
        // A non-numeric code is passed to the log as is, while a numeric code is mapped to a
        // constant name, so a value like "3" is logged as "ERROR_DOWNLOAD_LIMIT_REACHED".
        val errorCodeInt = errorCode.toIntOrNull()

        // recode countable error codes to text representation
        val errorCodeName =
            if (errorCodeInt != null) {
                // Only part of the constants is mapped here; any other number, such as
                // ERROR_TIME_LAG (-1) or ERROR_FILE_ERROR (7), is logged as "ERROR_UNKNOWN".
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
                errorCode
            }
        logDownloadError(bookId, errorCodeName)
    }

    internal suspend fun activateCouponIfNeed(book: BookInfoDomain): Boolean {
        // The coupon is only activated for books available for free reading, and only while the
        // "coupon_error" preference is true (it defaults to true when unset).
        if (dependencyProvider.isBookAvailableForFreeReading(book) &&
            LTPreferences.getInstance().getBoolean("coupon_error", true)
        ) {
            return activateCoupon(book)
        }
        // Books that need no coupon count as success, so the caller can go on with the download.
        return true
    }

    internal suspend fun autoDownloadBook(book: BookInfoDomain) {
        // Skips books that are not yet on sale, books that are already downloading, and every book
        // when auto download is switched off.
        if (!book.isSoonInMarket && !downloadInProgressForBook(book.hubId) && LtDownloadHelper.isAutoDownload()) {
            val processInfo = ActivityManager.RunningAppProcessInfo()
            // getMyMemoryState fills the passed object with this process's state, including its
            // importance.
            ActivityManager.getMyMemoryState(processInfo)
            val importance = processInfo.importance
            // auto download only while the app is in the foreground or visible
            if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            ) {
                // Auto downloads are always reported to analytics as TEXT, even when isAnyAudio is
                // true.
                downloadBookScenario.invoke(book.hubId, book.isAnyAudio, artType = AnalyticArtType.TEXT)
            }
        }
    }

    private val connection = LTBookDownloadManagerConnectionClosure()

    /**
     * Download state observers run on the main dispatcher so that delegate callbacks reach UI code
     * on the main thread.
     */
    private val downloadScope = CoroutineScope(mainDispatcher + downloadJob)
    /**
     * Additional material work runs on IO under its own Job, so cancelling downloadJob leaves this
     * scope running, and the reverse.
     */
    private val additionalMaterialScope = CoroutineScope(ioDispatcher + downloadJob2)

    /**
     * Property initializers and init blocks run in source order, so dependencyProvider is resolved
     * here, when this line runs, on the first access to the object.
     */
    private val nextDownloadChooser = NextDownloadChooser(dependencyProvider)

    init {
        // Started before the service is bound; it runs on the IO scope and does not wait for the
        // connection.
        additionalMaterialScope.launch(block = LTBookDownloadManagerClosure())
        val delegate = LTBookDownloadManagerClosure2()
        authProvider.addDelegate(delegate)
        // Registered for the lifetime of the process; the object is never unregistered, so the
        // managers it registers with keep it alive.
        BookShelvesManager.addBookEventsListener(bookShelvesManagerEventsListener)
    }

    /**
     * Declared between the two init blocks, so it is built after the auth and shelves registration
     * but before the service is bound.
     */
    private val pathGenerator = LtBookPathGenerator(dependencyProvider, logger, bookDirectoryProvider)

    init {
        PurchaseObserver.addListener(this)
        // The binding is asynchronous, so downloaderService stays null until the connection
        // callback fires; code must not assume the service is available right after init.
        CoreDependencyStorage.coreDependency.context.bindService(
            Intent(CoreDependencyStorage.coreDependency.context, DownloaderService::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )

        // The three observers are launched after bindService returns, not after the connection is
        // made, so they can start collecting events before downloaderService is set.
        downloadScope.launch(block = LTBookDownloadManagerObserveBookDownloadStateClosure())

        downloadScope.launch(block = LTBookDownloadManagerObserveChapterDownloadStateClosure())

        downloadScope.launch(block = LTBookDownloadManagerObserveOtherBookEventsClosure())
    }
}
