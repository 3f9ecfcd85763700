/*
 * Serves the user's book collections (shelf lists, postponed, purchased and in-progress books) and
 * reading-goal progress, each backed by a local cache and the network. Each getter follows one
 * policy. With refresh off, it returns a non-empty cache or else loads from the network. With
 * refresh on, it loads from the network first and falls back to a non-empty cache, or else returns
 * the network failure. The network loaders turn IOException and HttpException into NetworkFailure
 * and save each page under the cache key that the matching cache reader uses. A failed hide
 * request is stored with requestSyncHelper and replayed before in-progress books are fetched; two
 * mutexes serialize that replay and the shelf-list loading.
 */
package ru.calvovel.android.user.mybooks.data.repository

import ru.calvovel.android.core.models.book.domain.ArtCover
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.artfiles.domain.GetArtFilesUseCase
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.di.managers.BookListManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.BookList
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.selvenix.GoalAchieveProgress
import ru.calvovel.android.core.models.selvenix.GoalNone
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookResponse
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.shared.selvenix.domain.usecases.GetOrResetDailySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.GetYearlySelveNixUseCase
import ru.calvovel.android.shared.selvenix.domain.usecases.LoadReadBookIdsForCurrentYearUseCase
import ru.calvovel.android.shelves.BookShelvesManager
import ru.calvovel.android.shelves.ShelvesService
import ru.calvovel.android.user.mybooks.data.RepositoryConstants
import ru.calvovel.android.user.mybooks.data.helper.RequestSyncHelper
import ru.calvovel.android.user.mybooks.domain.repository.MyBooksRepository

/**
 * Instances of this class are handed to the per-shelf closures, which is presumably why
 * bookShelvesManager and bookCoverUrlGenerator are internal rather than private.
 */
internal class MyBooksRepositoryImpl(
    private val api: MyBooksApi,
    private val shelvesService: ShelvesService,
    private val localBookDataSource: LocalBookFoundationDataSource,
    private val remoteArtDataSource: RemoteArtFoundationDataSource,
    private val bookListManager: BookListManager,
    internal val bookShelvesManager: BookShelvesManager,
    internal val bookCoverUrlGenerator: BookCoverUrlGenerator,
    private val getArtFilesUseCase: GetArtFilesUseCase,
    private val requestSyncHelper: RequestSyncHelper,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getOrResetDailySelveNixUseCase: GetOrResetDailySelveNixUseCase,
    private val getYearlySelveNixUseCase: GetYearlySelveNixUseCase,
    private val loadReadBookIdsForCurrentYearUseCase: LoadReadBookIdsForCurrentYearUseCase,
) : MyBooksRepository {

    /**
     * Held by trySyncData, so only one replay of stored hide requests runs at a time.
     */
    private val dataSyncMutex = Mutex()
    /**
     * Held for the whole of getLists, so a cache read and a network rebuild of shelf lists from
     * two callers never interleave.
     */
    private val listsMutex = Mutex()

    /**
     * This scope is built from the io dispatcher and is not the caller's scope. Per-shelf async
     * jobs started in it are therefore not cancelled when the awaiting caller is cancelled.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * Wraps the manager's list in Right, so this method never returns a failure and makes no
     * network call.
     */
    override suspend fun getDownloadedBooks(): Either<NetworkFailure, List<MiniBookDomain>> {
        return Either.Right(bookListManager.getDownloadedBooks())
    }

    /**
     * withLock is inline, so the early returns leave the lock through its finally block. For
     * example, refresh=false with an empty cache goes to the network, and refresh=true with a
     * failed network call and 2 cached lists returns those 2 lists as Right.
     */
    override suspend fun getLists(refresh: Boolean, isAllList: Boolean): Either<NetworkFailure, List<BookList>> {
        return listsMutex.withLock {
            if (!refresh) {
                getListsFromCache(isAllList).takeIf { it.isNotEmpty() }?.let {
                    return Either.Right(it)
                } ?: run {
                    return getListFromNetwork(isAllList)
                }
            }

            when (val result = getListFromNetwork(isAllList)) {
                is Either.Left -> getListsFromCache(isAllList)
                    .takeIf { it.isNotEmpty() }
                    ?.let { Either.Right(it) } ?: Either.Left(result.value)

                is Either.Right -> Either.Right(result.value)
            }
        }
    }

    /**
     * Follows the same cache/network policy as getLists, but without any lock.
     */
    override suspend fun getPostponedBooks(refresh: Boolean): Either<NetworkFailure, List<BookInfoDomain>> {
        return if (!refresh) {
            getPostponedBooksFromCache().takeIf { it.isNotEmpty() }
                ?.let { Either.Right(it) }
                ?: getPostponedBooksFromNetwork()
        } else {
            when (val result = getPostponedBooksFromNetwork()) {
                is Either.Left -> getPostponedBooksFromCache().takeIf { it.isNotEmpty() }
                    ?.let { Either.Right(it) } ?: Either.Left(result.value)

                is Either.Right -> Either.Right(result.value)
            }
        }
    }

    /**
     * Uses the same policy: refresh=false returns a non-empty cache or else the network result,
     * and refresh=true falls back to a non-empty cache only when the network call fails.
     */
    override suspend fun getPurchasedBooks(refresh: Boolean): Either<NetworkFailure, List<BookInfoDomain>> {
        if (!refresh) {
            getPurchasedBooksFromCache().takeIf { it.isNotEmpty() }?.let {
                return Either.Right(it)
            } ?: run {
                return getPurchasedBooksFromNetwork()
            }
        }

        return when (val result = getPurchasedBooksFromNetwork()) {
            is Either.Left -> getPurchasedBooksFromCache().takeIf { it.isNotEmpty() }
                ?.let { Either.Right(it) } ?: Either.Left(result.value)

            is Either.Right -> Either.Right(result.value)
        }
    }

    /**
     * The daily goal is fetched before the yearly one, and both receive the same refresh flag.
     */
    override suspend fun getSelveNix(refresh: Boolean): Set<GoalAchieveProgress> {

        val dailySelveNix = getOrResetDailySelveNixUseCase.invoke(refresh)
        val yearlySelveNix = getYearlySelveNixUseCase.invoke(refresh)

        // Both goals are needed. If only one comes back, say daily present and yearly null, the
        // result is the single-element set {GoalNone}.
        return if (dailySelveNix != null && yearlySelveNix != null) {
            setOf(dailySelveNix, yearlySelveNix)
        } else {
            setOf(GoalNone)
        }
    }

    /**
     * Only IOException and HttpException are caught. Any other exception propagates and the artId
     * is not stored for retry.
     */
    override suspend fun hideUserArtFromMyBooks(artId: Long): Either<NetworkFailure, Unit> {
        val either: Either<NetworkFailure, Unit> = try {
            api.hideUserArtFromMyBooks(artId).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is logged as a warning and still
            // reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string. parsedError stays null when there is no
            // body, and missing response headers become an empty map.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
            )
        }
        // Failed requests are kept to be retried on the next sync
        if (either is Either.Left) {
            requestSyncHelper.saveRequest(artId)
        }
        return either
    }

    /**
     * Same policy as the other getters. The network branch also replays stored hide requests
     * before fetching.
     */
    override suspend fun loadMyBooksInProgress(refresh: Boolean): Either<NetworkFailure, List<BookInfoDomain>> {
        if (!refresh) {
            getMyBooksInProgressFromCache().takeIf { it.isNotEmpty() }?.let {
                return Either.Right(it)
            } ?: run {
                return getMyBooksInProgressFromNetwork()
            }
        }

        return when (val result = getMyBooksInProgressFromNetwork()) {
            is Either.Left -> getMyBooksInProgressFromCache().takeIf { it.isNotEmpty() }
                ?.let { Either.Right(it) } ?: Either.Left(result.value)
            is Either.Right -> Either.Right(result.value)
        }
    }

    /**
     * Delegates entirely to the use case and returns nothing.
     */
    override suspend fun setupFinishedBooksIdsInCurrentYear() {
        loadReadBookIdsForCurrentYearUseCase.invoke()
    }

    // Caches the shelf's books and returns cover urls of its first three books
    internal suspend fun getFolderCoverUrlsFromNetwork(shelfId: Long): List<ArtCover> {
        // A failure from shelvesService yields an empty cover list, and nothing is cached or
        // registered.
        val response = when (val result = shelvesService.getArtsFromShelf(shelfId, null)) {
            is Either.Left -> return emptyList()
            is Either.Right -> result.value
        }
        // Each art's folder ids are registered as its shelves without triggering a sync. Arts
        // whose folders are null are skipped.
        response.payload.data.forEach { art ->
            art.folders?.map { it.id }?.toSet()?.let { shelfIds ->
                bookShelvesManager.addBookToShelvesWithoutSync(art.id, shelfIds)
            }
        }
        // The same shelf URL serves as both keys for the saved id list.
        val shelfBookListUrl = RepositoryConstants.getShelfBookListUrl(shelfId)
        localBookDataSource.saveLocalBookInfo(
            response.payload.data.map { it.id },
            shelfBookListUrl,
            shelfBookListUrl,
        )
        // Covers come from the first three arts in response order, so a shelf with 2 arts yields 2
        // covers and an empty shelf yields none.
        return response.payload.data.take(3).map { bookCoverUrlGenerator.generateResourceUrl(it.id, null) }
    }

    /**
     * Replays stored hide requests through hideUserArtFromMyBooks, so a replay that fails is
     * stored again by that method. The Either built here is not returned, and a failed sync does
     * not stop the caller.
     */
    private suspend fun trySyncData() {
        dataSyncMutex.withLock {
            try {
                requestSyncHelper.trySync { artId: Long -> hideUserArtFromMyBooks(artId) }
                Either.Right(Unit)
            } catch (e: IOException) {
                if (e is SSLPeerUnverifiedException) {
                    KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
                }
                Either.Left(NetworkFailure.NoConnection(e))
            } catch (e: HttpException) {
                val errorBody = e.response()?.errorBody()?.string()
                val parsedError = errorBody?.let { errorResponse(it) }
                val headers = e.response()?.headers()?.toMap() ?: emptyMap()
                Either.Left(
                    NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
                )
            }
        }
    }

    /**
     * syncRefresh runs first so getUserShelves reads the refreshed shelves. The result is wrapped
     * in Right whenever the method completes.
     */
    private suspend fun getListFromNetwork(isAllList: Boolean): Either<NetworkFailure, List<BookList>> {
        bookShelvesManager.syncRefresh()

        val sortedByOrderUserShelves = bookShelvesManager.getUserShelves()
            .sortedWith(MyBooksRepositoryImplGetListFromNetworkInlinedSortedByDescendingClosure())
        // With 15 user shelves and isAllList false, only the first MAX_COUNT_FOR_LISTS (10)
        // shelves after sorting are built.
        val items = if (isAllList) sortedByOrderUserShelves else sortedByOrderUserShelves.take(MAX_COUNT_FOR_LISTS)
        // Shelves are built concurrently in scope. awaitAll keeps their sorted order, and
        // filterNotNull drops shelves whose closure returned null.
        val bookLists = items.map {
            scope.async(
                block = MyBooksRepositoryImplGetListFromNetworkResultClosure1x1(it, this@MyBooksRepositoryImpl)
            )
        }.awaitAll().filterNotNull()

        return Either.Right(bookLists)
    }

    /**
     * Uses the same sort and cap as the network path but skips syncRefresh, so it reads whatever
     * shelves the manager already holds.
     */
    private suspend fun getListsFromCache(isAllList: Boolean): List<BookList> {
        val sortedByOrderUserShelves = bookShelvesManager.getUserShelves()
            .sortedWith(MyBooksRepositoryImplGetListsFromCacheInlinedSortedByDescendingClosure())
        val items = if (isAllList) sortedByOrderUserShelves else sortedByOrderUserShelves.take(MAX_COUNT_FOR_LISTS)
        return items.map {
            scope.async(
                block = MyBooksRepositoryImplGetListsFromCacheResultClosure1x1(it, this@MyBooksRepositoryImpl)
            )
        }.awaitAll().filterNotNull()
    }

    private suspend fun getMyBooksInProgressFromCache(): List<BookInfoDomain> {
        // A Left from the data source becomes null and then an empty list, which the callers treat
        // the same as an empty cache.
        val response = localBookDataSource.getBookByKey("in_progress_cache_id").rightOrNull() as LocalBookResponse?
        return response?.list ?: emptyList()
    }

    private suspend fun getMyBooksInProgressFromNetwork(): Either<NetworkFailure, List<BookInfoDomain>>  {
        // Stored hide requests are sent before the in-progress page is requested.
        trySyncData()

        val result: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(api.getInProgressBooks())
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
            )
        }
        // A failure is returned unchanged, and the cache keeps its previous contents.
        val response = when (result) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        // Stored under in_progress_cache_id, the key read by getMyBooksInProgressFromCache.
        localBookDataSource.saveResponse(
            response.payload.data,
            response.payload.pagination,
            "in_progress_cache_id",
            "in_progress_initial_page",
            SaveBookPolicy.Default,
        )
        // The converted list is what the caller receives, so cache and network results share the
        // domain type.
        val inProgressBooks = localBookDataSource.serverToBaseBook(response.payload.data)

        // For each audio book, art files are requested one after another with CACHE_OR_NETWORK.
        // Their results are not used, and non-audio books are skipped.
        inProgressBooks.forEach { book: MiniBookDomain ->
            if (book.isAnyAudio) {
                getArtFilesUseCase(book, RequestDataStrategy.CACHE_OR_NETWORK)
            }
        }
        return Either.Right(inProgressBooks)
    }

    private suspend fun getPostponedBooksFromCache(): List<BookInfoDomain> {
        // Reads postponed_books_cache_id, the cache key written by getPostponedBooksFromNetwork.
        val response = localBookDataSource.getBookByKey("postponed_books_cache_id").rightOrNull() as LocalBookResponse?
        return response?.list ?: emptyList()
    }

    private suspend fun getPostponedBooksFromNetwork(): Either<NetworkFailure, List<BookInfoDomain>>  {
        val result: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(api.getPostponedBooks())
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
            )
        }
        // A failure is returned before anything is saved, leaving the cached postponed list
        // untouched.
        val response = when (result) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        // The page is saved before conversion, so a later cache read returns these books.
        localBookDataSource.saveResponse(
            response.payload.data,
            response.payload.pagination,
            "postponed_books_cache_id",
            "postponed_books_initial_page",
            SaveBookPolicy.Default,
        )
        val postponedBooks: List<BookInfoDomain> = localBookDataSource.serverToBaseBook(response.payload.data)
        return Either.Right(postponedBooks)
    }

    private suspend fun getPurchasedBooksFromCache(): List<BookInfoDomain> {
        // Reads purchased_books_initial_page, the string that getPurchasedBooksFromNetwork also
        // passes as its cache key.
        val response = localBookDataSource.getBookByKey("purchased_books_initial_page").rightOrNull() as LocalBookResponse?
        return response?.list ?: emptyList()
    }

    private suspend fun getPurchasedBooksFromNetwork(): Either<NetworkFailure, List<BookInfoDomain>>  {
        val result: Either<NetworkFailure, ArtResponse> = try {
            // The first argument is null, and archived and biblio arts are excluded from the
            // request.
            Either.Right(remoteArtDataSource.getUserArts(null, includeArchive = false, includeBiblio = false))
        } catch (e: IOException) {
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, parsedError?.error, headers, parsedError?.payload, errorBody)
            )
        }
        // Failures skip saving and go straight back to getPurchasedBooks, which may fall back to
        // the cache.
        val response = when (result) {
            is Either.Left -> return result
            is Either.Right -> result.value
        }
        // The same string is passed for both keys, unlike the postponed and in-progress saves.
        localBookDataSource.saveResponse(
            response.payload.data,
            response.payload.pagination,
            "purchased_books_initial_page",
            "purchased_books_initial_page",
            SaveBookPolicy.Default,
        )
        val purchasedBooks = localBookDataSource.serverToBaseBook(response.payload.data)
        return Either.Right(purchasedBooks)
    }

    companion object {
        /**
         * Caps the number of shelves built when isAllList is false.
         */
        const val MAX_COUNT_FOR_LISTS = 10
    }
}
