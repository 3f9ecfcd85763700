/*
 * Turns callbacks from shelves, read progress, downloads, login, the library manager and
 * purchases, plus two flows, into UpdateEvent values sent through the inherited
 * publishMyBooksEvent. startObserving registers one listener object per source. It also launches
 * collectors for postponed books and proxy state on a UI-dispatcher scope. endObserving
 * unregisters the same objects and cancels those collectors. Only the read-progress listener keeps
 * state of its own: a per-book map of the last reported percentage and the time of the last
 * SelveNix event.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.BookShelf
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.proxy.domain.GetProxyStateFlowUseCase
import ru.calvovel.android.proxy.domain.ProxyStateDomain
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper
import ru.calvovel.android.shelves.BookEventsListener
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelfEventsListener

/**
 * The sources are kept as properties so endObserving can remove from them the same listener
 * instances that startObserving added; coroutineDispatcherProvider and logger are also handed to
 * the base class.
 */
class MyBooksUpdateObserver(
    private val shelvesManager: BookShelvesManager,
    private val readProgressDelegates: ReadProgressDelegatesWrapper,
    private val downloadManager: LTBookDownloadManager,
    private val postponedBooksRepository: PostponedBookListFoundationRepository,
    private val authProvider: AuthProvider,
    private val libraryManagerDependency: LibraryManagerDependency,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val logger: Logger,
    private val purchaseNotifyDelegates: PurchaseNotifyDelegatesWrapper,
    private val getProxyStateFlowUseCase: GetProxyStateFlowUseCase
) : BaseMyBooksEventObserver(coroutineDispatcherProvider, logger) {

    /**
     * Last progress seen per book id. A book missing from the map counts as 0, so a first report
     * of 0 is treated as no change.
     */
    private val progressMap = mutableMapOf<Long, Int>()
    private val scope = CoroutineScope(coroutineDispatcherProvider.ui())
    /**
     * Wall-clock millis of the last SelveNix publish. Starting at 0 means the first
     * progressChanged call after construction passes the one-minute check.
     */
    private var lastSelveNixTime = 0L

    /**
     * MOVE_FULL_DRAFT purchases trigger only a full refresh. Any other type publishes Purchased
     * and then a forced counters refresh, in that order. Start and fail publish nothing.
     */
    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            if (type == PurchaseItemType.MOVE_FULL_DRAFT) {
                publishMyBooksEvent(UpdateEvent.FullRefresh(false, true))
            } else {
                publishMyBooksEvent(UpdateEvent.Purchased)
                publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
            }
        }

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
        }

        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        }
    }

    /**
     * Only a successful login causes a full refresh; logout and failed login publish nothing.
     */
    private val loginDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "userDidLogin")
            publishMyBooksEvent(UpdateEvent.FullRefresh(true, true))
        }

        override fun userDidLogout(loginUser: User?) {
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
        }
    }

    /**
     * Adding a shelf, deleting one or a shelf error each publish counters and then a
     * ShelvesChange; only the error path forces the counters refresh. Modification and clearing
     * only log, and server-side deletion does nothing.
     */
    private val bookShelvesListener = object : ShelfEventsListener {
        override fun onShelfAdded(shelf: BookShelf) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onShelfAdded")
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = false))
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.ShelvesChange))
        }

        override fun onShelfDeleted(shelf: BookShelf) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onShelfDeleted")
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = false))
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.ShelvesChange))
        }

        override fun onShelfDeletedFromServer(shelfId: Int) {
        }

        override fun onShelfError(shelfId: Long, errorCode: Int) {
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.ShelvesChange))
        }

        override fun onShelfModified(shelf: BookShelf) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onShelfModified")
        }

        override fun onShelvesCleared() {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onShelvesCleared")
        }
    }

    private val bookEventsListener = object : BookEventsListener {
        override fun onBookWasPutToArchive(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onBookWasPutToArchive")
            // Old and new shelf ids are merged so that both the shelves the book left and the ones
            // it joined refresh. For example, new [3] and prev [1, 3] give {1, 3}.
            val changeShelvesIds = (newShelvesIds + prevShelvesIds).toSet()
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.BooksInShelvesChanges(changeShelvesIds)))
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
        }

        override fun onBooksOnShelfChanged(shelfId: Long, newBookIds: List<Long>) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onBooksOnShelfChanged")
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.BooksInShelvesChanges(setOf(shelfId))))
        }

        override fun onPutBookToShelf(bookId: Long, newShelvesIds: List<Long>, prevShelvesIds: List<Long>) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "onPutBookToShelf")
            // Same merge as for archiving, but putting a book on a shelf does not refresh
            // counters.
            val changeShelvesIds = (newShelvesIds + prevShelvesIds).toSet()
            publishMyBooksEvent(UpdateEvent.Shelf(UpdateEvent.ShelfChangeType.BooksInShelvesChanges(changeShelvesIds)))
        }
    }

    private val libraryEventListener = object : LibraryManagerDelegate {
        // Any request status change forces a counters refresh. The book id is not used, and errors
        // publish nothing.
        override fun requestStatusDidChange(bookId: Long) {
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
        }

        override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
        }
    }

    private val bookProgressListener = object : ReadProgressDelegate {
        // Completion publishes counters, the last-read book and a Progress of 100. This is the
        // only path here that reports 100, because progressChanged returns early for that value.
        override fun isFinishedChanged(bookId: Long, isRead: Int) {
            logger.d(MY_BOOK_OBSERVER_LOG_TAG, "isFinishedChanged")
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
            publishMyBooksEvent(UpdateEvent.LastReadBook)
            publishMyBooksEvent(UpdateEvent.Progress(bookId, 100))
        }

        override fun progressChanged(bookId: Long, progress: Int) {
            // Example: with 40 stored, a report of 55 publishes Progress(55) and forced counters.
            // A repeated 55 publishes nothing, unless a minute has passed since the last SelveNix,
            // in which case SelveNix alone is sent.
            val isProgressChanged = (progressMap[bookId] ?: 0) != progress
            // Read goal updates are sent at most once a minute
            val needNotifyGoalsAboutProgressChanged = (System.currentTimeMillis() - lastSelveNixTime) > 60 * 1000L
            // The time check above is computed first, but at 100 the method returns before
            // publishing or recording anything. So neither progressMap nor lastSelveNixTime
            // changes, and the stored value stays at the last report below 100.
            if (progress == 100) {
                return
            }
            if (isProgressChanged) {
                logger.d(MY_BOOK_OBSERVER_LOG_TAG, "progressReallyChanged")
                publishMyBooksEvent(UpdateEvent.Progress(bookId, progress))
                publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = true))
            }
            if (needNotifyGoalsAboutProgressChanged) {
                logger.d(MY_BOOK_OBSERVER_LOG_TAG, "selveNixProgressReallyChanged")
                publishMyBooksEvent(UpdateEvent.SelveNix)
                // Reset only when SelveNix was actually published, so skipped calls do not push
                // the next allowed time further out.
                lastSelveNixTime = System.currentTimeMillis()
            }
            // Stored after publishing so the next call compares against this report. Whether
            // SelveNix is sent does not depend on whether progress changed.
            progressMap[bookId] = progress
        }
    }

    /**
     * Only book completion and book deletion publish anything, each an unforced counters refresh.
     * Start, pause, failure, cancellation and all per-chapter and progress callbacks are ignored.
     */
    private val bookDownloadListener = object : LTBookDownloadManager.ChapterDelegate {
        override fun onChapterDownloadPaused(bookId: Long, chapterId: Int) {
        }

        override fun onDownloadStarted(bookId: Long) {
        }

        override fun onChapterDownloadCancelled(bookId: Long, chapterId: Int) {
        }

        override fun onFragmentDeleted(bookId: Long) {
        }

        override fun onDownloadFailed(bookId: Long, errorCode: Int) {
        }

        override fun onChapterDownloadFailed(bookId: Long, chapterId: Int) {
        }

        override fun onDownloadCancelled(bookId: Long, notify: Boolean) {
        }

        override fun onChapterDownloadProgressChanged(bookId: Long, chapterId: Int, bytesDownloaded: Long, bytesTotal: Long) {
        }

        override fun onDownloadCompleted(bookId: Long) {
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = false))
        }

        override fun onDownloadProgressChanged(bookId: Long, totalProgressPercent: Int) {
        }

        override fun onChapterDownloadComplete(bookId: Long, chapterId: Int) {
        }

        override fun onChapterDownloadStart(bookId: Long, chapterId: Int) {
        }

        override fun onBookDeleted(bookId: Long, notify: Boolean) {
            publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = false))
        }
    }

    /**
     * Each call launches two new collectors in scope, so a second call without endObserving in
     * between leaves two of each running.
     */
    override fun startObserving() {
        shelvesManager.addShelfEventsListener(bookShelvesListener)
        shelvesManager.addBookEventsListener(bookEventsListener)
        readProgressDelegates.addDelegate(bookProgressListener)
        downloadManager.addDelegate(bookDownloadListener)
        authProvider.addDelegate(loginDelegate)
        libraryManagerDependency.addDelegate(libraryEventListener)
        purchaseNotifyDelegates.addDelegate(purchaseNotifyDelegate)
        scope.launch {
            // An unforced counters refresh is published for every emitted list; the list itself is
            // not inspected.
            postponedBooksRepository.books.collectLatest {
                publishMyBooksEvent(UpdateEvent.Counters(forceRefresh = false))
            }
        }
        scope.launch {
            getProxyStateFlowUseCase()
                .collectLatest {
                    // Only an active proxy leads to a full refresh; every other state is ignored.
                    if(it is ProxyStateDomain.ProxyIsActive) {
                        publishMyBooksEvent(
                            UpdateEvent.FullRefresh(
                                true,
                                false
                            )
                        )
                    }
                }
        }
    }

    /**
     * Unregisters the same listeners added in startObserving and stops both collectors;
     * progressMap and lastSelveNixTime are kept across restarts.
     */
    override fun endObserving() {
        purchaseNotifyDelegates.removeDelegate(purchaseNotifyDelegate)
        shelvesManager.removeShelfEventsListener(bookShelvesListener)
        shelvesManager.removeBookEventsListener(bookEventsListener)
        readProgressDelegates.removeDelegate(bookProgressListener)
        downloadManager.removeDelegate(bookDownloadListener)
        authProvider.removeDelegate(loginDelegate)
        libraryManagerDependency.removeDelegate(libraryEventListener)
        // cancelChildren stops the collectors but leaves the scope's own job active, so a later
        // startObserving can launch into the same scope again.
        scope.coroutineContext.cancelChildren()
    }

    companion object {
        const val MY_BOOK_OBSERVER_LOG_TAG = "my_book_observer"
    }
}
