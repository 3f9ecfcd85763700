/*
 * Keeps a paged list of books for one list URL, fetched from the server or read from a local
 * cache, and publishes it with a load state and facets through state flows. load stores the
 * initial URL and fetches the first page, loadMore appends the page named by nextPage, and the
 * refresh methods reset and reload. loadBooks picks server or cache from the policy, connectivity
 * and cache validity. A server page is filtered, saved locally under a resolved save policy, has
 * its ML model version recorded, and is then passed to processResponse. At construction the object
 * registers for read-progress, library and currency callbacks and subscribes to two event holders,
 * so outside changes patch or drop single books on a background IO scope.
 */
package ru.calvovel.android.foundation.booklist.data

import android.net.Uri
import java.io.IOException
import java.util.Currency
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegate
import ru.calvovel.android.bookcompletestatus.domain.ReadProgressDelegatesWrapper
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventData
import ru.calvovel.android.ralvifen.data.DoNotRecommendBookEventHolder
import ru.calvovel.android.ralvifen.di.DependencyStorage
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Complete
import ru.calvovel.android.ralvifen.models.Failed
import ru.calvovel.android.ralvifen.models.HttpFailure
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnection
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.room.MlModelVersionEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.addUriParameter
import ru.calvovel.android.currency.CurrencyNotifyDelegate
import ru.calvovel.android.filters.data.convert
import ru.calvovel.android.filters.data.toDomain
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.foundation.booklist.data.datasource.LocalBookFoundationDataSource
import ru.calvovel.android.foundation.booklist.data.datasource.MLModelVersionLocalDataSource
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.RecommendationModelVersionDto
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder

/**
 * Open so subclasses can override cachedId and isCacheValid, which change the cache key and the
 * cache-validity test used when choosing where a page comes from.
 */
open class ArtListPaginationFoundationRepositoryImpl(
    private val remoteArtFoundationDataSource: RemoteArtFoundationDataSource,
    private val networkChecker: NetworkChecker,
    val localDataSource: LocalBookFoundationDataSource,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    val mlModelVersionLocalDataSourceImpl: MLModelVersionLocalDataSource,
    private val artListResponseFilter: ArtListResponseFilter,
    private val doNotRecommendBookEventHolder: DoNotRecommendBookEventHolder,
    readProgressDelegatesWrapper: ReadProgressDelegatesWrapper,
    private val subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder
) : ArtListPaginationFoundationRepository, ReadProgressDelegate, LibraryManagerDelegate,
    CurrencyNotifyDelegate {

    /**
     * SupervisorJob keeps one failing child, such as an event subscription, from cancelling the
     * other coroutines launched here.
     */
    val backgroundScope: CoroutineScope =
        CoroutineScope(coroutineDispatcherProvider.io() + SupervisorJob())
    /**
     * Held by loadMore and the three refresh methods so pages are appended or reset one at a time;
     * load does not take it.
     */
    private val loadMutex = Mutex()

    /**
     * Null means nothing is loaded yet or a full refresh is under way, while clear sets an empty
     * list instead.
     */
    override val books: MutableStateFlow<List<MiniBookDomain>?> =
        MutableStateFlow(null)
    override val state: MutableStateFlow<State> = MutableStateFlow(Loading)
    override val facets: MutableStateFlow<FacetsList?> = MutableStateFlow(null)

    override var perPageCount = 0
    var initialUrl: String? = null
    /**
     * Set by loadBooks to each URL requested, including next-page URLs, and used as the cache key
     * when cachedId is null.
     */
    private var currentUrl: String? = null
    /**
     * Null means no further page, which is what hasMore reports and why loadMore returns without
     * loading.
     */
    var nextPage: String? = null

    /**
     * When non-null this replaces the URL as the key for reading and saving cached pages.
     */
    open val cachedId: String?
        get() = null

    /**
     * Delegates and subscribers are live from construction, so events arriving while books is
     * still null are ignored by the list-patching helpers.
     */
    init {
        readProgressDelegatesWrapper.addDelegate(this)
        DependencyStorage.libraryManager.addDelegate(this)
        DependencyStorage.currencyNotifyProvider.addDelegate(this)
        defineSubscribers()
    }

    private fun defineSubscribers() {
        backgroundScope.launch {
            doNotRecommendBookEventHolder.subscribe().collect {
                removeBookFromList(it)
            }
        }
        backgroundScope.launch {
            subscribingToPreorderBookEventHolder.subscribe().collect {
                bookChange(it)
            }
        }
    }

    /**
     * Removes the book from storage under the list URL carried by the event, then drops only the
     * first matching entry from the in-memory list; a book not in the list leaves the flow
     * unchanged.
     */
    private suspend fun removeBookFromList(event: DoNotRecommendBookEventData) {
        removeBook(event.bookId, event.artsListInitialUrl)
        val mutableList = books.value?.toMutableList() ?: return
        val index = mutableList.indexOfFirst { it.hubId == event.bookId }
        if (index != -1) {
            mutableList.removeAt(index)
            books.value = mutableList
        }
    }

    /**
     * Replaces the first book with the same hubId by building a new list, so the state flow sees a
     * value unequal to the old one; unknown books and a null list are ignored.
     */
    private fun changeBookInArray(changedBookBase: MiniBookDomain) {
        val currentList = books.value ?: return
        val index = currentList.indexOfFirst { it.hubId == changedBookBase.hubId }
        if (index != -1) {
            val mutableList = currentList.toMutableList()
            mutableList[index] = changedBookBase
            books.value = mutableList
        }
    }

    /**
     * Rereads the book from local storage so the list shows the stored version; a missing book
     * changes nothing.
     */
    private fun bookChange(id: Long) {
        backgroundScope.launch {
            localDataSource.getBook(id)?.let { book ->
                if (isActive) changeBookInArray(book)
            }
        }
    }

    /**
     * Passes refresh as true, so the first page replaces the whole list and resets perPageCount.
     */
    override suspend fun load(
        url: String,
        cachePolicy: CachePolicy,
        saveBookPolicy: SaveBookPolicy
    ) {
        initialUrl = url
        loadBooks(
            url = url,
            cachePolicy = cachePolicy,
            refresh = true,
            saveBookPolicy = saveBookPolicy
        )
    }

    private suspend fun loadBooks(
        url: String,
        cachePolicy: CachePolicy,
        refresh: Boolean = false,
        force: Boolean = false,
        saveBookPolicy: SaveBookPolicy
    ) {
        currentUrl = url
        // Server when the URL is empty, when forced, or when the policy is NETWORK and a
        // connection exists; otherwise server only if the cache is invalid and a connection
        // exists; else cache. For example CACHE with a valid cache, or with no connection, reads
        // locally.
        when {
            url.isEmpty() || force || cachePolicy == CachePolicy.NETWORK && networkChecker.hasConnection() ->
                loadServerBooks(refresh || force, url, saveBookPolicy)

            !isCacheValid(url) && networkChecker.hasConnection() ->
                loadServerBooks(refresh, url, saveBookPolicy)

            else -> loadLocalBooks(refresh, url, saveBookPolicy)
        }
    }

    /**
     * An empty cached page falls back to the server when online; offline it is still processed,
     * then the state becomes NoConnection instead of Complete.
     */
    private suspend fun loadLocalBooks(refresh: Boolean, url: String, saveBookPolicy: SaveBookPolicy) {
        state.update { Loading }
        val id = cachedId ?: url

        localDataSource.getBookByKey(id).fold({ failure ->
            state.update { Failed(failure) }
        }, { localBookResponse ->
            val resBooks = localBookResponse.list
            if (resBooks.isEmpty() && networkChecker.hasConnection()) {
                loadServerBooks(refresh, url, saveBookPolicy)
            } else {
                processResponse(
                    list = resBooks,
                    nextPage = localBookResponse.nextPage,
                    refresh = refresh
                )
                if (resBooks.isEmpty() && !networkChecker.hasConnection()) {
                    state.update { NoConnection }
                }
            }
        })
    }

    /**
     * Every request URL is prefixed with "foundation" before it reaches the remote data source.
     */
    private suspend fun request(url: String): ArtResponse =
        remoteArtFoundationDataSource.getArtsByUrl("foundation" + url, 2)

    /**
     * Only IOException and HttpException become failures; any other exception propagates to the
     * caller.
     */
    private suspend fun loadServerBooks(refresh: Boolean, url: String, saveBookPolicy: SaveBookPolicy) {
        state.update { Loading }

        val result: Either<NetworkFailure, ArtResponse> = try {
            Either.Right(request(url))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is logged here and then reported
            // as NoConnection like the rest.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into a string, since it is then both parsed and kept raw
            // in the failure.
            val errorBody = e.response()?.errorBody()?.string()
            val parsedError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    parsedError?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }

        // A failure only changes state; books and nextPage keep their previous values.
        result.fold({ failure ->
            when (failure) {
                is NetworkFailure.HttpFailure -> state.update { HttpFailure(failure) }
                is NetworkFailure.NoConnection -> state.update { NoConnection }
            }
        }, { response ->
            val filteredData: List<ArtListResponse> = artListResponseFilter.filterArtListResponse(response.payload.data)
            val books = localDataSource.serverToBaseBook(filteredData)

            // Runs on every successful page, so the stored model version follows the latest
            // response for the initial URL.
            processRecommendationsMlVersion(response.payload.recommendationModelVersion, response.payload.mlResponseTag)

            // Facets are replaced on every page, later pages included, so they always reflect the
            // last response.
            facets.emit(
                FacetsList(
                    response.payload.facets?.map { it.toDomain() },
                    response.payload.fastFacets?.map { it.toDomain() },
                    response.payload.counters?.convert()
                )
            )
            val areFacetsPresented = !response.payload.facets.isNullOrEmpty() ||
                !response.payload.fastFacets.isNullOrEmpty()

            val pagination = response.payload.pagination
            // The page is saved under cachedId or the URL just requested, with initialUrl passed
            // alongside.
            val finalUrl = cachedId ?: currentUrl
            val backupUrl = initialUrl
            // Only DefaultUnlessFaceted is resolved: a faceted response gives WithoutCacheInfo,
            // any other gives Default; all other policies pass through unchanged, and a new policy
            // must be listed for the when to compile.
            val finalSaveBookPolicy = when (saveBookPolicy) {
                SaveBookPolicy.DefaultUnlessFaceted -> {
                    if (areFacetsPresented) {
                        SaveBookPolicy.WithoutCacheInfo
                    } else {
                        SaveBookPolicy.Default
                    }
                }

                SaveBookPolicy.Default,
                SaveBookPolicy.Sequence,
                SaveBookPolicy.SequenceWithoutCache,
                SaveBookPolicy.WithoutCacheInfo,
                SaveBookPolicy.Episode,
                SaveBookPolicy.PromoBook -> saveBookPolicy
            }
            // Saving comes before processResponse, so the cache holds the page by the time
            // observers see it.
            localDataSource.saveResponse(filteredData, pagination, finalUrl, backupUrl, finalSaveBookPolicy)
            processResponse(
                list = books,
                nextPage = response.payload.pagination.nextPage,
                refresh = refresh
            )
        })
    }

    private suspend fun processResponse(
        list: List<MiniBookDomain>,
        nextPage: String?,
        refresh: Boolean
    ) {
        // A list's first page gives its page size (nothing else set it, and a tapped tile's page, its position over this
        // count, divided by zero)
        if (refresh) perPageCount = list.size
        // On refresh the list starts empty, otherwise the page is appended to the current list,
        // with null treated as empty; for example 20 books plus a page of 20 gives 40.
        books.update {
            val items = ArrayList(if (refresh) emptyList() else it.orEmpty())
            items.addAll(list)
            // nextPage is set inside the update, on the UI dispatcher, together with the new list.
            this@ArtListPaginationFoundationRepositoryImpl.nextPage = nextPage

            items
        }
        // Complete is set only after the list has been emitted.
        state.update { Complete }
    }

    open suspend fun isCacheValid(url: String): Boolean =
        localDataSource.isCacheValid(url)

    override suspend fun loadMore(
        limit: Int?,
        cachePolicy: CachePolicy,
        saveBookPolicy: SaveBookPolicy
    ) {
        loadMutex.withLock {
            // With a limit the next-page URL is parsed and a limit parameter is added, e.g. a
            // limit of 10 adds limit=10; without one nextPage is used as is.
            val url = when (limit) {
                null -> nextPage ?: return
                else -> (nextPage ?: return)
                    .let { Uri.parse(it) }
                    ?.addUriParameter("limit", limit.toString())
                    .toString()
            }
            // refresh stays false here, so the page is appended rather than replacing the list.
            loadBooks(
                url = url,
                cachePolicy = cachePolicy,
                saveBookPolicy = saveBookPolicy
            )
        }
    }

    /**
     * Does nothing before load has set initialUrl; force bypasses cache and connectivity checks,
     * so offline it ends in NoConnection with books left null.
     */
    override suspend fun refreshBooks(saveBookPolicy: SaveBookPolicy) {
        loadMutex.withLock {
            val url = initialUrl ?: return@withLock
            books.value = null
            loadBooks(url, CachePolicy.NETWORK, force = true, saveBookPolicy = saveBookPolicy)
        }
    }

    /**
     * currentUrl is read before the lock is taken, and with CachePolicy.CACHE the server is used
     * only for an empty URL or an invalid cache while online.
     */
    override suspend fun refreshCurrentPageFromCache() {
        val url = currentUrl ?: return
        loadMutex.withLock {
            loadBooks(url, CachePolicy.CACHE, saveBookPolicy = SaveBookPolicy.Default)
        }
    }

    /**
     * The new URL becomes initialUrl, so later refreshes, ML version records and book removals use
     * it.
     */
    override suspend fun refreshBooksWithNewUrl(
        url: String,
        saveBookPolicy: SaveBookPolicy
    ) {
        loadMutex.withLock {
            this@ArtListPaginationFoundationRepositoryImpl.initialUrl = url
            books.value = null
            loadBooks(url, CachePolicy.NETWORK, force = true, saveBookPolicy = saveBookPolicy)
        }
    }

    /**
     * Leaves nextPage and the URLs untouched, so hasMore and refreshes still act on the previous
     * list.
     */
    override suspend fun clear() {
        books.update { emptyList() }
        state.update { CacheCleared }
    }

    override fun hasMore(): Boolean =
        nextPage != null

    /**
     * Touches storage only; the in-memory list keeps the book until another change replaces it.
     */
    override suspend fun removeBook(bookId: Long, url: String) {
        localDataSource.removeBook(bookId, url)
    }

    /**
     * Unlike removeBookFromList, the filter drops every entry with that hubId, and storage removal
     * uses initialUrl as the list key.
     */
    override fun removeBook(bookId: Long) {
        backgroundScope.launch {
            localDataSource.removeBook(bookId, initialUrl.orEmpty())
            books.update { currentBooks ->
                currentBooks?.filter { it.hubId != bookId }
            }
        }
    }

    /**
     * Progress, read status and request status changes all rerun bookChange, which reloads that
     * one book from storage.
     */
    override fun progressChanged(bookId: Long, progress: Int) {
        bookChange(bookId)
    }

    override fun isFinishedChanged(bookId: Long, isRead: Int) {
        bookChange(bookId)
    }

    override fun requestStatusDidChange(bookId: Long) {
        bookChange(bookId)
    }

    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
        // no impl
    }

    override suspend fun dropCache(url: String) {
        localDataSource.dropCache(url)
    }

    // Emits the transformed value on the UI dispatcher
    suspend inline fun <T> MutableStateFlow<T>.update(crossinline function: (T) -> T) {
        // As a member extension it is what every update call in this class resolves to, so books,
        // state and facets changes made through it run on the UI dispatcher, computed from the
        // value read at that moment.
        withContext(coroutineDispatcherProvider.ui()) {
            this@update.emit(function(this@update.value))
        }
    }

    /**
     * A currency change empties the list and sets CacheCleared without reloading.
     */
    override fun onCurrencyChanged(currency: Currency) {
        backgroundScope.launch {
            clear()
        }
    }

    /**
     * Removes the book from every cached list in storage, then drops all its entries from the
     * in-memory list.
     */
    override suspend fun removeAllBooksFromCacheIdToBookIdIdByBookId(bookId: Long) {
        localDataSource.removeAllBooksFromCacheIdToBookIdIdByBookId(bookId)
        books.update { currentBooks ->
            currentBooks?.filter { it.hubId != bookId }
        }
    }

    /**
     * Keyed by initialUrl, so nothing is stored before load has run.
     */
    private suspend fun processRecommendationsMlVersion(
        recommendationModelVersion: RecommendationModelVersionDto?,
        modelTag: String?
    ) {
        val context = initialUrl ?: return
        val entity =
            when {
                // A full version object wins; a bare tag is stored with an empty model name, e.g.
                // tag "x" gives an entity of initialUrl, "x" and "".
                recommendationModelVersion != null ->
                    MlModelVersionEntity(
                        context,
                        recommendationModelVersion.responseModelTag,
                        recommendationModelVersion.responseModelName
                    )

                modelTag != null ->
                    MlModelVersionEntity(context, modelTag, "")

                else -> null
            }
        // A response with neither value deletes any version stored earlier for this list.
        if (entity == null) {
            mlModelVersionLocalDataSourceImpl.deleteById(context)
        } else {
            mlModelVersionLocalDataSourceImpl.saveModelVersion(entity)
        }
    }
}
