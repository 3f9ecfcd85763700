/*
 * Keeps the signed-in user's postponed books list, built on a paginated art list repository. Local
 * postpone and remove calls update the in-memory list, the local database, the section counter and
 * two pending id sets at once. Those sets are saved to preferences and pushed to the server by
 * syncToServer, which runs after each local change, when the network returns, and before each load
 * or refresh. After the first page loads, a background job fetches the remaining pages one by one
 * until the cursor stops moving.
 */
package ru.calvovel.android.foundation.booklist.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.bookinfo.domain.usecase.IsBookMineUseCase
import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.domain.PostponedBookListFoundationRepository
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.ralvifen.repository.postponed.PostponedBooksRemoteDataSource
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.db.room.book.my.MyBooksSectionBookCountDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Also listens for sign-in and network changes, so it can reload after login and retry pending
 * pushes when connectivity comes back.
 */
class PostponedRepositoryImpl(
    internal val remoteSource: PostponedBooksRemoteDataSource,
    private val preferences: BaseLTPreferences,
    private val myBooksSectionBookCountDao: MyBooksSectionBookCountDao,
    private val accountManager: AccountManager,
    networkAvailabilityReceiver: NetworkAvailabilityReceiver,
    remoteArtFoundationDataSource: RemoteArtFoundationDataSource,
    localDataSource: LocalBookFoundationDataSource,
    userAuthObserver: UserAuthObserver,
    networkChecker: NetworkChecker,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    mlModelVersionLocalDataSource: MLModelVersionLocalDataSource,
    artListResponseFilter: ArtListResponseFilter,
    private val isBookMineUseCase: IsBookMineUseCase,
    readProgressDelegatesWrapper: ReadProgressDelegatesWrapper,
    private val bookRepository: BookRepository,
    subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder,
    doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder,
) : ArtListPaginationFoundationRepositoryImpl(
    remoteArtFoundationDataSource = remoteArtFoundationDataSource,
    networkChecker = networkChecker,
    localDataSource = localDataSource,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    mlModelVersionLocalDataSourceImpl = mlModelVersionLocalDataSource,
    artListResponseFilter = artListResponseFilter,
    doNotRecommendBookEventHolder = doNotRecommendBookEventHolder,
    readProgressDelegatesWrapper = readProgressDelegatesWrapper,
    subscribingToPreorderBookEventHolder = subscribingToPreorderBookEventHolder,
), PostponedBookListFoundationRepository, UserAuthCallback, NetworkAvailabilityReceiver.NetworkStateReceiverListener {

    companion object {
        /**
         * Second local page key: removeBook deletes the id under both this key and POSTPONED_URL.
         */
        private const val POSTPONED_BOOKS_INITIAL_PAGE = "postponed_books_initial_page"
        /**
         * First page request, asking for at most 50 items per page.
         */
        private const val POSTPONED_URL = "/api/wishlist/arts?limit=50"
    }

    // Loads from cache only when a user is already signed in; otherwise the first load waits for
    // onUserLoggedIn.
    init {
        if (accountManager.getUser() != null) {
            backgroundScope.launch {
                load(POSTPONED_URL, CachePolicy.CACHE, SaveBookPolicy.Default)
            }
        }
        userAuthObserver.addUserAuthCallback(this)
        networkAvailabilityReceiver.addListener(this)
    }

    override val postponedUrl: String = POSTPONED_URL
    // Pending additions, restored from the same preference key that syncToServer writes, so
    // unpushed changes survive a restart.
    internal val idsToAddToSync = LTPreferences.getInstance().getLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC").toMutableSet()
    internal val idsToDeleteFromSync = LTPreferences.getInstance()
        .getLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC").toMutableSet()
    // Only read in this file: an id here keeps its pending-add entry when removeBook runs.
    internal val inProgressDelete = hashSetOf<Long>()
    // Only read in this file: an id here keeps its pending-delete entry when postponeBook runs.
    internal val inProgressAdd = hashSetOf<Long>()
    // The page-fetch job of the latest downloadAllIfNecessaryPages call; cancelled on each new
    // call and in clear.
    private var downloadJob: Job? = null

    override suspend fun load(url: String, cachePolicy: CachePolicy, saveBookPolicy: SaveBookPolicy) {
        super.load(url, cachePolicy, saveBookPolicy)
        downloadAllIfNecessaryPages(cachePolicy)
    }

    // With no next page cursor, asking for more triggers a full refresh instead.
    override suspend fun loadMore(limit: Int?, cachePolicy: CachePolicy, saveBookPolicy: SaveBookPolicy) {
        if (nextPage != null) {
            super.loadMore(limit, cachePolicy, saveBookPolicy)
        } else {
            refreshBooks(saveBookPolicy)
        }
    }

    // Pushes local additions, then removals, before refetching, so the refreshed server list
    // already includes local changes.
    override suspend fun refreshBooks(saveBookPolicy: SaveBookPolicy) {
        addToServer()
        removeFromServer()
        super.refreshBooks(saveBookPolicy)
        downloadAllIfNecessaryPages(CachePolicy.NETWORK)
    }

    private suspend fun downloadAllIfNecessaryPages(policy: CachePolicy) {
        // the first page is already loaded; the remaining pages are loaded in the background scope
        downloadJob?.cancel()
        // The await returns once both sets are saved and the push is launched or skipped; it does
        // not wait for the push itself.
        backgroundScope.async {
            syncToServer()
        }.await()
        // Example: lastPage null, nextPage p2 → loadMore runs and lastPage becomes p2; if the page
        // sets nextPage to p3 the loop goes on, if it leaves p2 it stops.
        downloadJob = backgroundScope.launch {
            var lastPage: String? = null
            // The loop stops when no page is left or when a loadMore call leaves nextPage
            // unchanged, so a page that fails to advance the cursor cannot spin forever. If the
            // job is cancelled, isActive turns false and the loop ends.
            while (isActive && hasMore() && lastPage != nextPage) {
                if (isActive) {
                    lastPage = nextPage
                    loadMore(null, policy, SaveBookPolicy.Default)
                }
            }
        }
        // The caller suspends until every page is fetched or the job is cancelled.
        downloadJob?.join()
    }

    // Ids in list order; empty while the list has never been loaded.
    override fun getPostponedIds(): List<Long> = books.value?.map { it.hubId } ?: emptyList()

    override fun containsBook(hubId: Long): Boolean = books.value?.firstOrNull { it.hubId == hubId } != null

    // Does nothing if the book is already in the list, so repeated calls cause no duplicate saves
    // or counter increments.
    override fun postponeBook(bookInfoDomain: BookInfoDomain, sourceInternal: SourceInternal) {

        // -1 both when the book is absent and when the list is still null.
        val hasBookAlreadyInShelf = books.value?.indexOfFirst { it.hubId == bookInfoDomain.hubId } ?: -1

        if (hasBookAlreadyInShelf == -1) {
            backgroundScope.launch {
                localDataSource.saveLocalBookInfo(
                    listOf(bookInfoDomain.hubId),
                    initialUrl,
                    initialUrl,
                )
                // Adds one to the stored postponed count for the current user.
                updateBooksCountForPostponedSection(false)
                bookRepository.updateBookIsLikedValueInDb(bookInfoDomain.hubId, true)
            }
            // Re-postponing a book drops any pending delete for it, unless the id is in
            // inProgressAdd.
            if (!inProgressAdd.contains(bookInfoDomain.hubId)) {
                idsToDeleteFromSync.remove(bookInfoDomain.hubId)
            }
            idsToAddToSync.add(bookInfoDomain.hubId)
            val bookDomain = bookInfoDomain.castToMiniBookDomain()

            // Inserted at index 0, so the newest book comes first; if the list is null it stays
            // null, though the book is still saved and queued.
            books.value = books.value?.toMutableList()?.apply { add(0, bookDomain) }

            syncToServer()
        }
    }

    override fun unpostponeBook(hubId: Long) {
        removeBook(hubId)
    }

    // Acts only on books in the in-memory list; unknown ids are ignored.
    override fun removeBook(bookId: Long) {
        val indexForRemoval = books.value?.indexOfFirst { it.hubId == bookId } ?: -1

        if (indexForRemoval >= 0) {
            backgroundScope.launch {
                localDataSource.removeBook(bookId, POSTPONED_URL)
                localDataSource.removeBook(bookId, POSTPONED_BOOKS_INITIAL_PAGE)
                updateBooksCountForPostponedSection(true)
                bookRepository.updateBookIsLikedValueInDb(bookId, false)
            }
            if (!inProgressDelete.contains(bookId)) {
                idsToAddToSync.remove(bookId)
            }
            // A book the user owns is never queued for server deletion; for example, an owned id
            // 42 loses any pending delete, while a non-owned id is added to the delete set.
            val isMineBook = isBookMineUseCase(bookId)
            if (isMineBook) {
                idsToDeleteFromSync.remove(bookId)
            } else {
                idsToDeleteFromSync.add(bookId)
            }

            // Runs before the list update; it only saves the sets and launches the push.
            syncToServer()

            books.value = books.value?.filter { it.hubId != bookId }
        }
    }

    override fun size(): Int = books.value?.size ?: 0

    // Uses user id 0 when no one is signed in; with no stored row, nothing changes. Example: a
    // postponed count of 5 becomes 4 on decrement or 6 on increment.
    private suspend fun updateBooksCountForPostponedSection(isDecrement: Boolean) {
        val userId = accountManager.getUser()?.userId ?: 0
        val dtoPrevious = myBooksSectionBookCountDao.getByUserId(userId)

        if (dtoPrevious != null) {
            val dtoNew = dtoPrevious.copy(
                postponed = if (isDecrement) dtoPrevious.postponed - 1 else dtoPrevious.postponed + 1,
            )

            // Replaces the stored row with the copy holding the new count.
            myBooksSectionBookCountDao.deleteAndInsert(dtoNew)
        }
    }

    private suspend fun addToServer() {
        // Runs PostponedRepositoryImplAddToServerClosure2 with this repository on the IO
        // dispatcher.
        withContext(Dispatchers.IO, PostponedRepositoryImplAddToServerClosure2(this))
    }

    private suspend fun removeFromServer() {
        // Runs PostponedRepositoryImplRemoveFromServerClosure2 with this repository on the IO
        // dispatcher.
        withContext(Dispatchers.IO, PostponedRepositoryImplRemoveFromServerClosure2(this))
    }

    // Saves both sets on every call, even when the push is skipped.
    private fun syncToServer() {
        preferences.putLongSet("ru.calvovel.android.BOOKS_ADD_TO_SYNC", idsToAddToSync)
        preferences.putLongSet("ru.calvovel.android.BOOKS_DELETE_TO_SYNC", idsToDeleteFromSync)

        // While a load is running, the push is skipped; the ids stay pending until the next call,
        // such as a refresh or the network returning.
        if (state.value == Loading) return
        backgroundScope.launch {
            // Additions are pushed before removals.
            addToServer()
            removeFromServer()
        }
    }

    // Also stops background paging, so the job does not keep adding pages after the list is
    // cleared.
    override suspend fun clear() {
        super.clear()
        downloadJob?.cancel()
    }

    override fun onNetworkAvailable() {
        // Retries any pending pushes once connectivity returns.
        syncToServer()
    }

    override fun onNetworkUnavailable() {
        // nothing
    }

    override fun onUserLoggedIn() {
        // After login, loads from the network instead of the cache.
        backgroundScope.launch {
            load(POSTPONED_URL, CachePolicy.NETWORK, SaveBookPolicy.Default)
        }
    }

    override fun onUserLoginFailed(errorCode: Int, errorReason: String?) {
        // nothing
    }

    // Logout leaves the list and the pending sets as they are.
    override fun onUserLoggedOut(isAutoUser: Boolean) {
        // nothing
    }
}
