package ru.calvovel.android.downloader.book

import android.view.View
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.downloadedbook.domain.DownloadedBookDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.coupons.domain.RedeemCouponFailure
import ru.calvovel.android.coupons.domain.RedeemCouponUseCase
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.data.DownloadFailReason
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.downloader.di.DownloadDependencyProvider
import ru.calvovel.android.downloader.generators.LtBookPathGenerator
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository

object LTBookDownloadManager : PurchaseListener, DownloaderService.Listener, KoinComponent {

    interface Delegate {
        fun onBookDeleted(bookId: Long, notify: Boolean) {}
        fun onDownloadStarted(bookId: Long) {}
        fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {}
        fun onDownloadCompleted(bookId: Long) {}
        fun onDownloadCancelled(bookId: Long, notify: Boolean) {}
        fun onDownloadFailed(bookId: Long, errorCode: Int) {}
        fun onFragmentDeleted(bookId: Long) {}
    }

    interface DownloadMediaDelegate {
        fun onDownloadStarted(mediaName: String?, mediaId: Long)
        fun onDownloadSuccess(mediaName: String?, mediaId: Long, actionListener: View.OnClickListener?)
        fun onDownloadFailed(mediaName: String?, mediaId: Long, errorCode: Int)
        fun onDownloadCancelled(mediaName: String?, mediaId: Long, notify: Boolean)
    }

    private var active = false
    private var downloaderService: DownloaderService? = null
    private val downloadItems = ConcurrentHashMap<Long, DownloadItem>()
    private val delegates = DelegatesHolder<Delegate>()
    private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
    private val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()
    private val downloadingBookIds = ConcurrentHashMap.newKeySet<Long>()
    private var isInitialized = false

    private val bookDownloadAnalyticsTracker: BookDownloadAnalyticsTracker by inject()
    private val audioDownloadStateRepository: AudioDownloadStateRepository by inject()
    private val redeemCouponUseCase: RedeemCouponUseCase by inject()
    private val downloadedBookIdsRepository: DownloadedBookIdsRepository by inject()
    private val getDownloadPdfFileNameScenario: GetDownloadPdfFileNameScenario  by inject()
    private val pathGenerator = LtBookPathGenerator()

    private val mainDispatcher = Dispatchers.Main
    /**
     * These are separate supervisor jobs, so a failing child in one scope neither cancels its
     * siblings nor affects the other scope.
     */
    private val downloadJob: CompletableJob = SupervisorJob()
    private val additionalMaterialJob: CompletableJob = SupervisorJob()
    private val downloadScope = CoroutineScope(mainDispatcher + downloadJob)
    private val additionalMaterialScope = CoroutineScope(Dispatchers.IO + additionalMaterialJob)

    /**
     * The dependency provider is resolved lazily and only when the first download starts, which
     * keeps Koin from being touched while this object initialises.
     */
    private val deferredRepository = getKoin().inject<DownloadDependencyProvider>()

    val logger: Logger by getKoin().inject<Logger>()

    private fun getDownloadDependencyProvider(): DownloadDependencyProvider = deferredRepository.value

    internal suspend fun startDownloadInternal(downloadItem: DownloadItem, bookInfo: BookInfoDomain) {
        bookDownloadAnalyticsTracker.recordDownloadDispatched(downloadItem.itemId, downloadItem.isForExport)
        val filePath: String
        val fileName: String
        if (bookInfo.classifier.isPdf) {
            // When no target path can be produced, a non-fatal is reported and the failure closure
            // runs on the main scope. The method then returns, so the downloader service is never
            // asked to start this item.
            filePath = pathGenerator.getEBookFilePath(downloadItem, bookInfo) ?: run {
                sendExternalStorageIsNotAvailableNonFatal()
                downloadScope.launch(block = LTBookDownloadManagerStartDownloadInternalClosure2(downloadItem))
                return
            }
            // A missing chapter is passed as 0.
            fileName = getDownloadPdfFileNameScenario.invoke(downloadItem.chapter ?: 0, false, bookInfo)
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
        // An item without a task id is looked up as -1. Only when a task exists are its file name
        // and path overwritten and the path created as directories, before startDownload runs.
        val task = downloaderService?.getTask(downloadItem.downloadTaskId ?: -1)
        if (task != null) {
            task.fileName = fileName
            task.filePath = filePath
            val file = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }
        }
        // Chapter listeners are told about the start before the service starts the download, so
        // the start notification never arrives after progress for that chapter.
        downloadItem.chapter?.let {
            onChapterDownloadStart(it, downloadItem.itemId)
        }
        downloaderService?.startDownload(downloadItem, getDownloadDependencyProvider())
    }

    internal fun trackIfComplete(bookId: Long) {
        val actionType = Analytics.appAnalytics.getActionType(bookId)
        // The compared action type carries a trailing space, so the string must match exactly.
        // Without it, onFreeBookSuccess is never reported.
        if (actionType != null && actionType == "Get free book ") {
            Analytics.appAnalytics.onFreeBookSuccess(bookId)
        }
    }

    /**
     * This maps a fail reason to the integer error code handed to delegates. A null reason, or any
     * reason not listed, maps to 0. For example, SdCardNotFoundFailReason maps to 3 and
     * NullArgException maps to -4.
     */
    private fun mapFailReasonToCode(failReason: DownloadFailReason?) =
        when (failReason) {
            DownloadFailReason.DownloadUrlNotFoundFailReason -> 28
            DownloadFailReason.ExistFailReason -> 100
            DownloadFailReason.RebuildFailReason -> 12
            DownloadFailReason.SizeFailReason -> 13
            DownloadFailReason.CheckFailReason -> 14
            DownloadFailReason.NullArgException -> -4
            DownloadFailReason.FileNotFoundException -> 16
            DownloadFailReason.OnAttachmentOpenException -> 17
            DownloadFailReason.DownloadHttpException -> 18
            DownloadFailReason.DownloadNetworkException -> 19
            DownloadFailReason.DownloadingFailUnknownException -> 1
            DownloadFailReason.GetEpubFragmentFailReason -> 20
            DownloadFailReason.GetDrmDefaultInfoFailReason -> 21
            DownloadFailReason.GetPdfDefaultInfoFailReason -> 22
            DownloadFailReason.GetPdfFragmentsFailReason -> 23
            DownloadFailReason.SdCardNotFoundFailReason -> 3
            DownloadFailReason.TargetDirCreateFailReason -> 24
            DownloadFailReason.DownloadRestNetworkException -> 2
            DownloadFailReason.StartDownloadFailReason -> 25
            else -> 0
        }

    /**
     * An in-progress download of this book is cancelled first, even for bookId 0. Only nonzero ids
     * go on to have their files deleted on the IO scope, where the same itemId condition selects
     * the matching items.
     */
    fun deleteBookFiles2(bookId: Long, isDemo: Boolean, makesReal: Boolean) {
        // Matches queued download items of this book
        val condition: (DownloadItem) -> Boolean = { it.itemId == bookId }
        logger.d("Delete book files attempt for book $bookId. Checking permissions")
        if (downloadItems.values.find(condition) != null) {
            cancelDownloadTextBookOrAdditionalMaterial(bookId)
        }
        if (bookId == 0L) {
            return
        }
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerDeleteBookFilesWithConditionClosure2(
                bookId,
                null,
                condition,
                isDemo,
                makesReal
            )
        )
    }

    private fun logDownloadError(bookId: Long, message: String) {
        logger.e("download_ebook_error", "Error download bookId=$bookId. $message")
    }

    /**
     * The save is skipped when the cache already holds an entry with the same artId and addedDate.
     * Reading without the lock means two concurrent calls can both pass this check, after which
     * createOrUpdate has to absorb the duplicate.
     */
    private suspend fun saveDownloadedBook(artId: Long, addedDate: String, isDemo: Boolean, parentWebtoonId: Long?) {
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
     * The notification is hidden at once. Background work for the failure runs on the IO scope,
     * and delegate-facing notification runs on the main scope. The two launches are independent,
     * so neither waits for the other.
     */
    private fun notifyBookDownloadFail(bookId: Long, errorNumber: Int, throwable: Throwable?) {
        downloaderService?.hideNotification()
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerNotifyBookDownloadFailClosure(bookId, errorNumber, throwable)
        )

        downloadScope.launch(block = LTBookDownloadManagerNotifyBookDownloadFailClosure2(bookId, errorNumber))
    }

    /**
     * This follows the same split as the failure path: one launch on the IO scope for fileId
     * alone, and one on the main scope that also receives isSample.
     */
    fun notifyDownloadCancelled(fileId: Long, isSample: Boolean) {
        additionalMaterialScope.launch(block = LTBookDownloadManagerNotifyDownloadCancelledClosure(fileId))
        downloadScope.launch(block = LTBookDownloadManagerNotifyDownloadCancelledClosure2(fileId, isSample))
    }

    /**
     * Export delegates are called synchronously on the caller's thread after stale references are
     * pruned, unlike the book-delegate paths, which go through the main scope.
     */
    private fun notifyForExportFailDownload(bookId: Long, errorNumber: Int, throwable: Throwable?) {
        additionalMaterialScope.launch(
            block = LTBookDownloadManagerNotifyForExportFailDownloadClosure(bookId, errorNumber, throwable)
        )
        exportDelegates.removeNulled()
        exportDelegates.forAllDo(DownloadFailNotifier(bookId, errorNumber))
    }

    private fun onChapterDownloadFailed(waypoint: Int, fileId: Long) {
        logger.d("onChapterDownloadFailed bookId: $fileId, chapter: $waypoint")
        // Cleared references are pruned before the main-scope closure iterates the delegates.
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadFailedClosure(fileId, waypoint))

    }

    private fun onChapterDownloadStart(chapter: Int, bookId: Long) {
        logger.d("onChapterDownloadStart bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadStartClosure(bookId, chapter))
    }

    /**
     * An item carrying downloadItemInfo is prepared through the by-link closure. Otherwise the
     * regular preparation runs. Both run on the IO scope.
     */
    private fun startToDownloadIfHasEmptySpace(downloadItem: DownloadItem) {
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

    private fun trackDownloadFailure(bookId: Long, error: String) {
        // This uses the same exact string as trackIfComplete, trailing space included, so success
        // and failure of the free-book flow are tracked symmetrically.
        if (Analytics.appAnalytics.getActionType(bookId) == "Get free book ") {
            Analytics.appAnalytics.onFreeBookFailed(bookId, error)
        }
        Analytics.appAnalytics.trackBookDownloadError("book id - $bookId error id - $error")
        translateErrorCode(bookId, error)
    }

    private suspend fun activateCoupon(data: BookInfoDomain): Boolean {
        // Both outcomes return true for an already-redeemed or expired coupon, so the download
        // proceeds as if the redeem had succeeded. In those cases, and on success, the
        // "coupon_error" preference is cleared.
        return when (val result = redeemCouponUseCase.invoke("3588086647798021")) {
            is Either.Left -> {
                when (result.value) {
                    RedeemCouponFailure.CouponAlreadyRedeemed,
                    RedeemCouponFailure.CouponExpired -> {
                        LTPreferences.getInstance().putBoolean("coupon_error", false)
                        true
                    }

                    // Every remaining failure, including a connection error, stops the download by
                    // returning false. It is logged under the "logs4support::" tag together with
                    // the book's hubId and the failure value.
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

    fun addDelegate(delegate: Delegate) {
        delegates.add(delegate)
    }

    fun addDelegateForAdditionalMaterials(delegate: DownloadMediaDelegate?) {
        mediaDelegates.add(delegate)
    }

    fun addDelegateForExport(delegate: DownloadForExportDelegate) {
        exportDelegates.add(delegate)
    }

}
