package ru.calvovel.android.downloader.book

import android.content.Context
import android.view.View
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.artfiles.domain.GetArtFileFromLocalStorageUseCase
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookUseCase
import ru.calvovel.android.commons.di.SnackbarDependencyProvider
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.classifier.enums.BookDrmType
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.observers.purchase.PurchaseListener
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.DownloadForExportDelegate
import ru.calvovel.android.downloader.DownloaderService
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario
import ru.calvovel.android.downloader.domain.GetArtUrlScenario
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator
import ru.calvovel.android.get.book.domain.usecase.MoveFullFreeDraftToMyBooksUseCase
import ru.calvovel.android.managers.di.ManagersDependencyProvider
import ru.calvovel.android.network.di.analytics.NetworkAnalytics
import ru.calvovel.android.player.shared.domain.usecase.StopAudiobookAndCleanPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.webtoon.domain.usecase.RemoveDownloadedWebtoonChapterUseCase

// Manages book downloads and notifies registered delegates about their state.
object LTBookDownloadManager : PurchaseListener, DownloaderService.Listener, KoinComponent {
    private var active = false
    private var isInitialized = false
    /**
     * Values are nullable, but ConcurrentHashMap rejects null values, so a null item can never be
     * stored here.
     */
    internal val downloadItems = ConcurrentHashMap<Long, LTDownloadItem?>()
    private val delegates = DelegatesHolder<Delegate>(20)
    private val exportDelegates = DelegatesHolder<DownloadForExportDelegate>()
    private val mediaDelegates = DelegatesHolder<DownloadMediaDelegate>()
    /**
     * Copy-on-write set: reads and iteration need no lock and see a snapshot, while each add or
     * remove copies the whole set.
     */
    internal val downloadedSubscriptionBooks: CopyOnWriteArraySet<Long> = CopyOnWriteArraySet<Long>()
    /**
     * Concurrent key set, since ids are added and removed from the download scope and from
     * listener callbacks on other threads.
     */
    internal val downloadingBookIds = ConcurrentHashMap.newKeySet<Long>()

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * SupervisorJob keeps one failed notification coroutine from cancelling the others launched in
     * this scope.
     */
    private val downloadJob = SupervisorJob()
    private val downloadScope = CoroutineScope(ioDispatcher + downloadJob)
    /**
     * A separate supervisor for additional materials, so cancelling or failing this scope leaves
     * book downloads untouched, and the reverse.
     */
    private val downloadJob2 = SupervisorJob()
    private val additionalMaterialScope = CoroutineScope(ioDispatcher + downloadJob2)
    internal val urlGenerator: LtBookUrlGenerator by inject()
    internal val managersDependency: ManagersDependencyProvider by inject()
    internal val getArtFilesUseCase: GetArtFilesUseCase by inject()
    internal val miniBookRepository: BookInfoRepository by inject()
    internal val networkAnalytics: NetworkAnalytics by inject()
    internal val audioDownloadControlRepository: AudioDownloadControlRepository by inject()
    internal val getArtFileFromLocalStorageUseCase: GetArtFileFromLocalStorageUseCase by inject()
    internal val removeDownloadedWebtoonChapterUseCase: RemoveDownloadedWebtoonChapterUseCase by inject()
    internal val snackbarDependencyProvider: SnackbarDependencyProvider by inject()
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase by inject()
    internal val stopAudiobookAndCleanPlayerUseCase: StopAudiobookAndCleanPlayerUseCase by inject()
    internal val getArtFilesLinkUseCase: GetArtFilesLinkUseCase by inject()
    internal val requiredGetUserUseCase: RequiredGetUserUseCase by inject()
    internal val getCorrectFileNameScenario: GetCorrectFileNameScenario by inject()
    internal val getBookUseCase: GetBookUseCase by inject()
    internal val getUserCredentialsUseCase: GetUserCredentialsUseCase by inject()
    internal val getArtUrlScenario: GetArtUrlScenario by inject()
    internal val bookRepository: BookRepository by inject()
    private val moveFullFreeDraftToMyBooksUseCase: MoveFullFreeDraftToMyBooksUseCase by inject()
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider by inject()
    private val nextDownloadChooser = NextDownloadChooser()

    internal val context: Context
        get() = CoreDependencyStorage.coreDependency.context

    internal suspend fun getActualVersionBookFromServer(bookId: Long) =
        when (val either = getDetailedCardBookInfoUseCase.invokeWithFailure(bookId, RequestDataStrategy.FORCE_NETWORK)) {
            is Either.Left -> either
            is Either.Right -> {
                val book = either.value
                // A book that is not a draft, not a full free draft, or already the user's is
                // returned as fetched; only a full free draft the user does not own takes the
                // second request.
                if (!book.isDraft || !book.isDraftFullFree || book.isMine) {
                    Either.Right(book)
                } else {
                    // A full free draft is moved to the user's books before its actual version is requested again
                    moveFullFreeDraftToMyBooksUseCase.invoke(book.hubId)
                    // The second fetch also forces the network, so the returned book reflects the
                    // state after the move; its failure is returned as is, not the first result.
                    getDetailedCardBookInfoUseCase.invokeWithFailure(bookId, RequestDataStrategy.FORCE_NETWORK)
                }
            }
        }

    internal suspend fun getBookDomain(bookId: Long) =
        withContext(ioDispatcher, LTBookDownloadManagerGetBookDomainClosure2(bookId))

    /**
     * Only the LITRES, SOFT and HARD DRM types are checked; any other DRM type on the classifier
     * does not by itself make the book restricted.
     */
    internal fun hasRestrictions(book: BookInfoDomain): Boolean {
        val hasDrm = book.classifier.hasDrmType(BookDrmType.LITRES) ||
            book.classifier.hasDrmType(BookDrmType.SOFT) ||
            book.classifier.hasDrmType(BookDrmType.HARD)
        val isAvailableWithoutPurchase =
            downloadDependencyProvider.isBookAvailableByOperatorSubscription(book) && !book.isMine ||
                downloadDependencyProvider.isBookAvailableForFreeReading(book)
        // Any one of DRM, a library issue, or access without purchase counts as a restriction.
        // Subscription access counts only for a book the user does not own, while free reading
        // counts regardless of ownership.
        return hasDrm || book.isIssuedFromLibrary || isAvailableWithoutPurchase
    }

    internal suspend fun initDownloadedBooks() {
        // The work runs on the IO dispatcher and the caller suspends until it finishes.
        withContext(ioDispatcher, LTBookDownloadManagerInitDownloadedBooksClosure2(2))
    }

    internal suspend fun markBookAsNotDownloaded(bookId: Long) {
        // Only the stored downloaded mark is removed; files and delegates are left as they are.
        downloadedBookIdsRepository.delete(bookId)
    }

    internal fun notifyBookDeleted(bookId: Long, isUserAction: Boolean) {
        // Delegates whose references were cleared are dropped before iterating, so no callback is
        // made on a null entry. The other notify methods follow the same pattern.
        delegates.removeNulled()
        delegates.forAllDo { delegate -> delegate.onBookDeleted(bookId, isUserAction) }
    }

    internal fun notifyBookDownloadFailWithoutTaskId(bookId: Long, errorCode: Int, e: Throwable) {
        // The id is dropped from the in-progress set before delegates hear of the failure, so a
        // delegate that checks the set sees the book as no longer downloading.
        downloadingBookIds.remove(bookId)
        notifyBookDownloadFail(bookId, errorCode, e)
    }

    internal fun notifyChapterDownloadComplete(bookId: Long, chapter: Int) {
        // Launched on the IO scope, so this returns before delegates are notified and the call is
        // not blocked by their work.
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

    internal fun notifyDownloadComplete(bookId: Long) {
        // Delivered asynchronously; callers cannot assume delegates have run when this returns.
        downloadScope.launch(block = LTBookDownloadManagerNotifyDownloadCompleteClosure(bookId))
    }

    internal fun notifyDownloadStart(bookId: Long) {
        delegates.removeNulled()
        delegates.forAllDo { delegate -> delegate.onDownloadStart(bookId) }
    }

    internal fun notifyForExportCompleteDownload(book: MiniBookDomain, filePath: String) {
        exportDelegates.removeNulled()
        exportDelegates.forAllDo { delegate -> delegate.onExportDownloadComplete(book, filePath) }
    }

    internal fun onChapterDownloadComplete(bookId: Long, chapter: Int) {
        logger.d("onChapterDownloadComplete bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        // Dead delegates are pruned here on the calling thread, but the notification itself runs
        // later in the download scope.
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadCompleteClosure(bookId, chapter))
    }

    internal fun onChapterDownloadPaused(bookId: Long, chapter: Int) {
        logger.d("onChapterDownloadPaused bookId: $bookId, chapter: $chapter")
        delegates.removeNulled()
        downloadScope.launch(block = LTBookDownloadManagerOnChapterDownloadPausedClosure(bookId, chapter))
    }

    internal fun onChapterDownloadProgressChanged(bookId: Long, chapter: Int, downloadedBytes: Long, totalBytes: Long) {
        delegates.removeNulled()
        // Each progress update launches its own coroutine, so on the IO dispatcher updates for one
        // chapter are not guaranteed to arrive in order.
        downloadScope.launch(
            block = LTBookDownloadManagerOnChapterDownloadProgressChangedClosure(bookId, chapter, downloadedBytes, totalBytes)
        )
    }
}
