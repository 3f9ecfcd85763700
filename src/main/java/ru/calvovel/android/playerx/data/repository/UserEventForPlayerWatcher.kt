/*
 * Turns purchase, library, login and book-list events into player actions: refreshing the current
 * book, stopping and cleaning the player, cancelling downloads, or clearing the repository's
 * in-memory cache. The four listener objects start receiving events in create and are removed in
 * destroy. Refreshes and stops are launched on one shared scope and take the same mutex, so they
 * run one at a time. destroy cancels the scope's pending children but not the scope itself, so
 * create can register the listeners again afterwards.
 */
package ru.calvovel.android.playerx.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.calvovel.android.ralvifen.LTBookListManager
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.core.models.purchase.PurchaseItemType
import ru.calvovel.android.core.observers.library.LibraryAudioListener
import ru.calvovel.android.core.observers.library.LibraryObserver
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.startplayingtracking.startfailtracker.models.ReasonToStop
import ru.calvovel.android.playerx.downloader.domain.models.reasons.CancelReason
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegate
import ru.calvovel.android.purchases.common.domain.PurchaseNotifyDelegatesWrapper

class UserEventForPlayerWatcher(
    private val bookPlayerXRepository: BookPlayerXRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val libraryObserver: LibraryObserver,
    private val authProvider: AuthProvider,
    private val ltBookListManager: LTBookListManager,
    private val purchaseNotifyDelegatesWrapper: PurchaseNotifyDelegatesWrapper,
    private val controlPlayerRepository: ControlPlayerRepository,
    val audioDownloadControlRepository: AudioDownloadControlRepository
) {
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    /**
     * Held by refreshBook and stopAndCleanPlayer so that a repository refresh and a player
     * stop-and-clean never run at once, even though they run on different dispatchers.
     */
    private val updatePlayerBookMutex = Mutex()

    private val purchaseNotifyDelegate = object : PurchaseNotifyDelegate {
        override fun onPurchaseStart(itemId: Long, type: PurchaseItemType) {
        }

        override fun onPurchaseFail(itemId: Long, type: PurchaseItemType) {
        }

        // Only a completed purchase triggers a refresh, and refreshBook ignores it unless the item
        // id matches the loaded book or its linked TTS book.
        override fun onPurchaseComplete(itemId: Long, type: PurchaseItemType) {
            refreshBook(itemId)
        }
    }

    private val libraryAudioListener = object : LibraryAudioListener {
        override fun requestStatusDidChange(bookId: Long) {
            refreshBook(bookId)
        }

        override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
            refreshBook(bookId)
        }

        // Playback stops only if the expired book is the loaded one, but its download is cancelled
        // in every case, even while another book plays.
        override fun bookTimeExpired(bookId: Long) {
            val currentBookId = getCurrentBookId()
            if (currentBookId != null && currentBookId == bookId) {
                stopAndCleanPlayer(ReasonToStop.LIBRARY_TIME_EXPIRED)
            }

            scope.launch {
                audioDownloadControlRepository.cancelBookDownload(bookId, CancelReason.BOOK_EXPIRE)
            }
        }
    }

    private val userAuthDelegate = object : UserAuthDelegate {
        override fun userDidLogin() {}

        // The player is stopped only for a null or automatic user, while active downloads are
        // cancelled and the cache is cleared on every logout. The cache clear runs right away, but
        // the download cancellation is launched in a coroutine.
        override fun userDidLogout(loginUser: User?) {
            if (loginUser == null || loginUser.isAutoUser) {
                stopAndCleanPlayer(ReasonToStop.LOGOUT)
            }

            scope.launch {
                audioDownloadControlRepository.cancelActiveDownloads(CancelReason.LOGOUT)
            }
            bookPlayerXRepository.clearInMemoryCache()
        }

        override fun didFailToLogin(login: String, errorCode: Int, reason: String) {

        }
    }

    private val bookListManagerDelegate = object : LTBookListManager.Delegate {
        override fun cacheDidDiscard() {
            // Passing null skips the id check in refreshBook, so the loaded book is refreshed
            // after any cache discard.
            refreshBook(null)
        }
    }

    private fun getCurrentBookId(): Long? {
        return bookPlayerXRepository.bookPlayerXFlow.value?.book?.hubId
    }

    private fun getCurrentLinkedBookId() :Long? {
        return bookPlayerXRepository.bookPlayerXFlow.value?.book?.linkedTtsBook?.hubId
    }

    /**
     * With loaded book 10 and linked TTS book 20, ids 10 and 20 refresh, id 30 returns early, and
     * null refreshes. With no book loaded, every non-null id returns early.
     */
    private fun refreshBook(bookId: Long?) {
        if (bookId != null) {
            if (getCurrentBookId() != bookId && getCurrentLinkedBookId() != bookId) {
                return
            }
        }

        scope.launch {
            updatePlayerBookMutex.withLock {
                bookPlayerXRepository.refreshCurrentBook()
            }
        }
    }

    private fun stopAndCleanPlayer(reasonToStop: ReasonToStop) {
        // Stopping runs on the UI dispatcher, while refreshes stay on the IO scope.
        scope.launch(coroutineDispatcherProvider.ui()) {
            updatePlayerBookMutex.withLock {
                controlPlayerRepository.stopAndClean(reasonToStop)
            }
        }
    }

    /**
     * Registers all four listeners; pair each call with destroy so that no listener keeps this
     * object reachable.
     */
    fun create() {
        purchaseNotifyDelegatesWrapper.addDelegate(purchaseNotifyDelegate)
        libraryObserver.addListener(libraryAudioListener)
        authProvider.addDelegate(userAuthDelegate)
        ltBookListManager.addDelegate(bookListManagerDelegate)
    }

    fun destroy() {
        // Cancels refreshes, stops and download cancellations that are still pending before the
        // listeners are removed.
        scope.coroutineContext.cancelChildren()
        purchaseNotifyDelegatesWrapper.removeDelegate(purchaseNotifyDelegate)
        libraryObserver.removeListener(libraryAudioListener)
        authProvider.removeDelegate(userAuthDelegate)
        ltBookListManager.removeDelegate(bookListManagerDelegate)
    }
}
