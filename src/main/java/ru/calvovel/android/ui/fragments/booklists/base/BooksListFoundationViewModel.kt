/*
 * Drives a book list that is loaded and paged by an art-list URL, passing most use cases to
 * BaseFoundationBookListViewModel and keeping its own references for the overrides. On
 * construction it subscribes to the books and state flows on bgScope and posts each emission to
 * the parent. loadInitial, loadMore and refreshBooks only start use cases in the background;
 * results come back through those subscriptions. Favorite and click events are first given the
 * recommendation model version, and clicks also get a page number, before the parent handles them.
 * Page-view analytics go out only for a set content type other than NONE.
 */
package ru.calvovel.android.ui.fragments.booklists.base

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.domain.ContentType
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Open so subclasses can override members such as wrapMiniBooks; the constructor parameters are
 * plain parameters, so the ones needed later are copied into the fields below.
 */
open class BooksListFoundationViewModel(
    url: ArtListUrlData?,
    contentType: ListContentType? = null,
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator
) : BaseFoundationBookListViewModel(
    loadMoreUseCase = loadMoreArtListByUrlUseCase,
    stateUseCase = subscribeStateArtListUseCase,
    booksUseCase = subscribeBooksArtListUseCase,
    refreshUseCase = refreshArtListByUrlUseCase,
    hasMoreUseCase = hasMoreArtListByUrlUseCase,
    refreshCurrentPageUseCase = refreshCurrentPageArtListFromCacheUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase = getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase = isDraftRebrandingEnabledUseCase,
    savedStateHandle = savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase = sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider = applicationScopeProvider,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    appNavigator = appNavigator
) {
    // These fields hold the same instances given to the constructor, because plain constructor
    // parameters can't be read from member functions.
    private val artListPaginationRepository = artListPaginationFoundationRepository
    val subscribeBooksArtListUseCase = subscribeBooksArtListUseCase
    val subscribeStateArtListUseCase = subscribeStateArtListUseCase
    private val artListViewAnalyticsHandler = artListViewAnalyticsHandler
    private val contentType = contentType
    val getStringUrlFromArtListUrlDataUseCase = getStringUrlFromArtListUrlDataUseCase
    private val getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase
    internal val url = url
    private val loadMoreArtListByUrlUseCase = loadMoreArtListByUrlUseCase
    internal val loadArtListByUrlUseCase = loadArtListByUrlUseCase
    private val listWithExtraItemsCreator = listWithExtraItemsInBetweenTilesCreator
    private val hasMoreArtListByUrlUseCase = hasMoreArtListByUrlUseCase
    private val refreshArtListByUrlUseCase = refreshArtListByUrlUseCase
    private val appNavigator = appNavigator

    // The flow subscriptions start as soon as the view model is built, not when a load method is
    // called.
    init {
        initRepository()
    }

    // Runs in viewModelScope because the mapping calls suspend use cases, so the parent sees the
    // event only after the model version lookup finishes.
    override fun handleUserEvent(event: UserEvent) {
        viewModelScope.launch {
            // Recommendation events get the model version before being handled
            val mappedEvent = when (event) {
                is UserEvent.ArtEvent.Favorite -> mapFavoriteEvent(event)
                is UserEvent.ArtEvent.OnClick -> mapOnClickEvent(event)
                else -> event
            }
            super.handleUserEvent(mappedEvent)
        }
    }

    // Hands an already mapped event straight to the parent handling, skipping the mapping above.
    internal fun processUserEvent(event: UserEvent) = super.handleUserEvent(event)

    // Only the RECOMMENDATIONS content type maps to a screen; any other value, including a null
    // contentType, gives null.
    override val actionScreen: TilesActionScreen? get() {
        if (contentType == ContentType.RECOMMENDATIONS) return TilesActionScreen.RECOMMENDATIONS_VERTICAL_LIST
        return null
    }

    // By default the list is handed back unchanged, and null stays null.
    open suspend fun wrapMiniBooks(miniBooks: List<MiniBookDomain>?): List<BookInfoDomain>? {
        return miniBooks
    }

    // Without a URL the list is returned as is; otherwise the creator gets the URL and the current
    // items.
    override suspend fun addExtraItemsInBetweenTiles(list: List<DelegateAdapterItem>): List<DelegateAdapterItem> =
        url?.let { listWithExtraItemsCreator(it, list) } ?: list

    // Each collect suspends for as long as its flow runs, so the two flows need separate
    // coroutines; with one launch the second collect would never start.
    override fun initRepository() {
        bgScope.launch {
            subscribeBooksArtListUseCase().collect { books -> postBooks(books) }
        }
        bgScope.launch {
            subscribeStateArtListUseCase().collect { state -> postState(state) }
        }
    }

    // Only the Loading object counts as loading; every other state gives false.
    override fun isLoading(): Boolean {
        return state == Loading
    }


    // Answered synchronously by the use case, with no URL or state from this class passed in.
    override fun hasMore(): Boolean {
        return hasMoreArtListByUrlUseCase.invoke()
    }

    override fun sendPageViewEvent(
        firstCompletelyVisibleItemIndex: Int,
        sourceInternalHistory: SourceInternalHistory
    ) {
        // A null contentType or NONE sends nothing. Otherwise the handler gets tileItems and
        // perPageCount as they are when the coroutine runs.
        if (contentType != null && contentType != ContentType.NONE) {
            viewModelScope.launch {
                artListViewAnalyticsHandler.sendPageViewEvent(
                    firstCompletelyVisibleItemIndex,
                    sourceInternalHistory,
                    contentType,
                    tileItems,
                    url,
                    artListPaginationRepository.perPageCount
                )
            }
        }
    }

    // The first load uses CachePolicy.CACHE together with the save policy from the parent.
    override fun loadInitial() {
        bgScope.launch {
            // The URL may be null here; then nothing is loaded, and the recommendation mapping and
            // extra items skip their work too.
            url?.let { loadArtListByUrlUseCase(it, CachePolicy.CACHE, getSaveBookPolicy()) }
        }
    }

    override fun loadMore() {
        bgScope.launch {
            // Only the save policy is passed; no URL or page is given, so the next page is chosen
            // inside the use case.
            loadMoreArtListByUrlUseCase.invoke(
                saveBookPolicy = getSaveBookPolicy()
            )
        }
    }

    override fun refreshBooks(){
        bgScope.launch {
            // Like loadMore, the refresh takes only the save policy and no URL.
            refreshArtListByUrlUseCase(getSaveBookPolicy())
        }
    }


    /////////////// Recommendations
    internal suspend fun mapFavoriteEvent(favorite: UserEvent.ArtEvent.Favorite): UserEvent.ArtEvent.Favorite {
        // With no URL the favorite event is returned untouched, with no lookup.
        url ?: return favorite
        // The lookup key is the string form of the URL. If no version comes back, both name and
        // tag are set to null.
        val modelVersion = getRecommendationsModelVersionUseCase(getStringUrlFromArtListUrlDataUseCase(url))
        return favorite.copy(
            responseModelName = modelVersion?.modelVersionName,
            responseModelTag = modelVersion?.modelVersionTag
        )
    }


    // Adds the same model fields as mapFavoriteEvent, plus a 1-based page number and the content
    // type.
    internal suspend fun mapOnClickEvent(onClick: UserEvent.ArtEvent.OnClick): UserEvent.ArtEvent.OnClick {
        url ?: return onClick
        val modelVersion = getRecommendationsModelVersionUseCase(getStringUrlFromArtListUrlDataUseCase(url))
        // Integer division gives the page. With perPageCount 20, positions 0 to 19 give page 1,
        // and position 45 gives 45 / 20 + 1 = 3.
        val pageIndex = (onClick.position / artListPaginationRepository.perPageCount) + 1
        // A null contentType is sent as ContentType.NONE.
        return onClick.copy(
            responseModelName = modelVersion?.modelVersionName,
            responseModelTag = modelVersion?.modelVersionTag,
            pageNumber = pageIndex,
            contentType = contentType ?: ContentType.NONE
        )
    }

    /////////////// Recommendations

    companion object{
        /**
         * Its value is the same text as its name.
         */
        const val BOOK_LIST_FOUNDATION_QUALIFIER = "BOOK_LIST_FOUNDATION_QUALIFIER"
    }
}
