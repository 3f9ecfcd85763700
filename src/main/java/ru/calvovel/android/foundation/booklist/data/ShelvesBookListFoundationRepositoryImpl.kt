/*
 * Keeps one folder's book shelf in sync with the server, on top of the inherited paginated book
 * list. Pending shelf additions and removals are held as book ids in two queues persisted to
 * preferences. addToServer and removeFromServer drain those queues by calling the remote source
 * once per id, and refreshBooks drains both before the inherited refresh. removeBook updates the
 * local store, the queues and the visible list at once, then may start a background sync pass.
 * Every access to the queues and in-progress sets synchronizes on the monitor of booksToAddToSync.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.ralvifen.repository.shelves.ShelvesBookListRemoteDataSource
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Registers itself for login events at construction, so it reloads the shelf from the network
 * whenever a user logs in.
 */
class ShelvesBookListFoundationRepositoryImpl(
    internal val folderId: Long,
    internal val remoteSource: ShelvesBookListRemoteDataSource,
    internal val preferences: BaseLTPreferences,
    remoteArtFoundationDataSource: RemoteArtFoundationDataSource,
    localDataSource: LocalBookFoundationDataSource,
    networkChecker: NetworkChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    userAuthObserver: UserAuthObserver,
    mlModelVersionLocalDataSource: MLModelVersionLocalDataSource,
    artListResponseFilter: ArtListResponseFilter,
    readProgressDelegatesWrapper: ReadProgressDelegatesWrapper,
    subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder,
    doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder,
) : ArtListPaginationFoundationRepositoryImpl(
    remoteArtFoundationDataSource,
    networkChecker,
    localDataSource,
    coroutineDispatcherProvider,
    mlModelVersionLocalDataSource,
    artListResponseFilter,
    doNotRecommendBookEventHolder,
    readProgressDelegatesWrapper,
    subscribingToPreorderBookEventHolder,
), UserAuthCallback {

    // Book ids still waiting to be added to / removed from the shelf on the server
    internal val booksToAddToSync = preferences
        .getLongSet("ru.calvovel.android.BOOKS_SHELF_ADD_TO_SYNC").toMutableSet()
    /**
     * Both queues are read from preferences once, at construction, and written back under the same
     * keys after every change, so a new instance resumes what an earlier one left queued.
     */
    internal val booksToDeleteToSync = preferences
            .getLongSet("ru.calvovel.android.BOOKS_SHELF_DELETED_TO_SYNC").toMutableSet()
    /**
     * Ids whose delete or add request is currently running; a pass skips such ids, so overlapping
     * passes do not send a second request for the same id.
     */
    internal val inProgressDelete = hashSetOf<Long>()
    internal val inProgressAdd = hashSetOf<Long>()
    /**
     * Taken by the sync closure, so background sync passes started by removeBook run one at a
     * time.
     */
    internal val mutex: Mutex = Mutex()

    init {
        userAuthObserver.addUserAuthCallback(this)
    }

    /**
     * For folderId 42 this yields "/api/folders/42/arts"; the same string is the load URL and the
     * URL passed to the local source when a book is removed.
     */
    internal fun getShelfUrl(folderId: Long): String = "/api/folders/$folderId/arts"

    override fun onUserLoggedIn() {
        backgroundScope.launch {
            // The reload runs in backgroundScope, so the callback returns without waiting for it.
            load(
                getShelfUrl(folderId),
                CachePolicy.NETWORK,
                SaveBookPolicy.Default
            )
        }
    }

    override fun onUserLoggedOut(isAutoUser: Boolean) {}

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {}

    /**
     * Sends each queued addition to the server on the IO dispatcher, one id at a time.
     */
    internal suspend fun addToServer() {
        withContext(coroutineDispatcherProvider.io()) {
            if (booksToAddToSync.isNotEmpty()) {
                // Iterates a snapshot copied under the lock, so removeBook can change the queue
                // while requests are running.
                synchronized(booksToAddToSync) { booksToAddToSync.toList() }.forEach { bookId ->
                    val alreadyInProgress = synchronized(booksToAddToSync) { !inProgressAdd.add(bookId) }
                    // Set.add returns false when the id is already in inProgressAdd, meaning
                    // another pass is sending it, so this pass skips it.
                    if (alreadyInProgress) return@forEach

                    when (val added = remoteSource.addBookToShelf(bookId, folderId)) {
                        is Either.Left -> {
                            val error = added.value
                            synchronized(booksToAddToSync) {
                                // Only a missing connection keeps the id queued for the next pass;
                                // any other failure drops it, e.g. a server error for id 7 removes
                                // 7 from the queue and from preferences.
                                if (error !is NetworkFailure.NoConnection) {
                                    booksToAddToSync.remove(bookId)
                                    preferences.putLongSet(
                                        "ru.calvovel.android.BOOKS_SHELF_ADD_TO_SYNC",
                                        booksToAddToSync
                                    )
                                }
                                // The in-progress mark is cleared whatever the outcome, so a later
                                // pass may send the id again if it is still queued.
                                inProgressAdd.remove(bookId)
                            }
                        }
                        is Either.Right -> {
                            synchronized(booksToAddToSync) {
                                inProgressAdd.remove(bookId)
                                // The id may already have left the queue through removeBook, so
                                // preferences are rewritten only when the set actually changed.
                                if (booksToAddToSync.contains(bookId)) {
                                    booksToAddToSync.remove(bookId)
                                    preferences.putLongSet(
                                        "ru.calvovel.android.BOOKS_SHELF_ADD_TO_SYNC",
                                        booksToAddToSync
                                    )
                                }
                            }
                            // After a successful add the book is recorded locally, with initialUrl
                            // passed for both URL arguments.
                            localDataSource.saveLocalBookInfo(
                                listOf(bookId),
                                initialUrl,
                                initialUrl
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs the deletion pass from the closure class on the IO dispatcher.
     */
    internal suspend fun removeFromServer() {
        withContext(
            coroutineDispatcherProvider.io(),
            ShelvesBookListFoundationRepositoryImplRemoveFromServerClosure2(this)
        )
    }

    override suspend fun refreshBooks(saveBookPolicy: SaveBookPolicy) {
        // Pending additions go first, then deletions, and only then the inherited refresh, so
        // queued changes are sent before the list is refreshed.
        addToServer()
        removeFromServer()
        super.refreshBooks(saveBookPolicy)
    }

    override fun removeBook(bookId: Long) {
        // A book that is not in the currently loaded list is ignored: nothing is removed locally
        // or queued.
        val foundIndex = books.value?.indexOfFirst { it.hubId == bookId } ?: -1
        if (foundIndex < 0) {
            return
        }

        backgroundScope.launch {
            localDataSource.removeBook(bookId, getShelfUrl(folderId))
        }
        // Unless a delete for this id is already in flight, any pending addition of it is
        // cancelled; the id is then queued for deletion, and both queues are persisted together
        // under the lock.
        synchronized(booksToAddToSync) {
            if (!inProgressDelete.contains(bookId)) {
                booksToAddToSync.remove(bookId)
            }
            booksToDeleteToSync.add(bookId)
            preferences.putLongSet("ru.calvovel.android.BOOKS_SHELF_ADD_TO_SYNC", booksToAddToSync)
            preferences.putLongSet(
                "ru.calvovel.android.BOOKS_SHELF_DELETED_TO_SYNC",
                booksToDeleteToSync
            )
        }

        // No sync pass is started while the list is Loading; the id stays queued until
        // refreshBooks or a later pass sends it.
        if (state.value != Loading) {
            backgroundScope.launch(block = ShelvesBookListFoundationRepositoryImplSyncToServerClosure(this))
        }
        // The visible list is filtered immediately, without waiting for the server.
        books.value = books.value?.filter { it.hubId != bookId }
    }

    private suspend fun syncToServer() {
        coroutineScope(ShelvesBookListFoundationRepositoryImplSyncToServerClosure(this))
    }
}
