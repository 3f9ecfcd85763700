/*
 * Adapts the shared filterable book-list view model to a Compose screen by exposing two flows:
 * list tiles converted into book and footer items, and a filter bar state built from the filters
 * UI state and the facets list. Tile states are combined with the repository's books list, held as
 * loading while tiles are still being produced, given a loading or error footer when tiles exist,
 * and then mapped into list items on the IO dispatcher. Cell clicks, fast filter taps, scroll
 * position changes and pagination or refresh requests are forwarded to handleUserEvent,
 * onFastFacetClick, sendPageViewEvent and loadData. Clearing the view model closes the Koin scope
 * named by scopeId.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.baseui.state.LoadDataState
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.customdebug.xmltocompose.ArtCellClick
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.GetStringUrlFromArtListUrlDataUseCase
import ru.calvovel.android.foundation.booklist.domain.HasMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadArtListByUrlDataScenario
import ru.calvovel.android.foundation.booklist.domain.LoadMoreArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListByUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshArtListWithNewUrlUseCase
import ru.calvovel.android.foundation.booklist.domain.RefreshCurrentPageArtListFromCacheUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeBooksArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeStateArtListUseCase
import ru.calvovel.android.foundation.booklist.domain.SubscribeToFacetsListUseCase
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.ui.BookViewState
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.ArtEvent
import ru.calvovel.android.tiles.viewholder.event.UserEvent.BiblioEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.compose.price.ComposePriceOfferMapper
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel.FiltersUiState
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel.SortingState
import ru.calvovel.android.ui.fragments.booklists.filters.sortingOptions
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Most constructor arguments are only forwarded to the base class; scopeId, showSorting, the price
 * offer mapper and the navigator are kept as properties, and a few others are copied into private
 * fields below.
 */
class ComposeBooksListViewModel(
    url: ArtListUrlData,
    listName: String,
    private val scopeId: String,
    previousSourceInternalHistory: SourceInternalHistory?,
    private val showSorting: Boolean,
    contentType: ListContentType,
    loadArtListByUrlUseCase: LoadArtListByUrlDataScenario,
    loadMoreArtListByUrlUseCase: LoadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase: SubscribeStateArtListUseCase,
    subscribeBooksArtListUseCase: SubscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase: RefreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase: HasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase: RefreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository: ArtListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    subscribeToFacetsListUseCase: SubscribeToFacetsListUseCase,
    refreshArtListWithNewUrlUseCase: RefreshArtListWithNewUrlUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    filtersNavigator: FiltersNavigator,
    filtersAnalytics: FiltersAnalytics,
    tileAnalytics: TileAnalytics,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    savedStateHandle: SavedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val composePriceOfferMapper: ComposePriceOfferMapper,
    private val appNavigator: AppNavigator,
    extraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator
) : FilterableBooksListViewModel(
    initialUrl = url,
    contentType = contentType,
    loadArtListByUrlUseCase = loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase = loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase = subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase = subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase = refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase = hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase = refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository = artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    subscribeToFacetsListUseCase = subscribeToFacetsListUseCase,
    refreshArtListWithNewUrlUseCase = refreshArtListWithNewUrlUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase = getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase = isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase = getStringUrlFromArtListUrlDataUseCase,
    savedStateHandle = savedStateHandle,
    filtersNavigator = filtersNavigator,
    filtersAnalytics = filtersAnalytics,
    listName = listName,
    tileAnalytics = tileAnalytics,
    artListViewAnalyticsHandler = artListViewAnalyticsHandler,
    sendLoadedBooksInListAnalyticsUseCase = sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider = applicationScopeProvider,
    coroutineDispatcherProvider = coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator = extraItemsInBetweenTilesCreator,
    appNavigator = appNavigator
), KoinComponent {
    // These copies let loadInitial and the click handler use constructor arguments after
    // construction; loadArtListScenario is the same scenario object that is also handed to the
    // base class.
    private val artListUrlData = url
    private val artListName = listName
    private val loadArtListScenario = loadArtListByUrlUseCase

    // Save policy passed to the initial load in loadInitial, overriding the one the base class
    // supplies.
    override fun getSaveBookPolicy(): SaveBookPolicy =
        SaveBookPolicy.DefaultUnlessFaceted

    // Sort orders offered in the filter bar are computed once from the constructor URL and do not
    // follow any later change of URL.
    private val availableArtOrders: List<ArtsOrderDomain> = url.sortingOptions().availableArtOrders
    // Click events carry this history: the source derived from the list name, layered on the
    // caller's previous history if there is one.
    private val sourceHistory = getSourceInternalFromListName(listName).asHistory(previousSourceInternalHistory)

    // Read from sourceHistory on each access.
    val sourceInternal: SourceInternal
        get() = sourceHistory.sourceInternal

    // History reported with page view events: the previous history with this list's source on top
    private val pageViewSourceHistory =
        previousSourceInternalHistory?.copy(sourceInternal) ?: sourceInternal.asHistory()

    // Each emission pairs the latest tile state with the latest repository books list, so nothing
    // is emitted until both sources have produced a value. The state is first held as loading,
    // then given a footer, then mapped to list items, with items that are neither tiles nor
    // footers dropped; all of this runs on the IO dispatcher.
    private val tilesViewStateFlow: Flow<BookViewState<BookListItem>> =
        tilesViewState.combine(subscribeBooksArtListUseCase()) { viewState, booksList ->
            viewState
                .keepLoadingWhileTilesAreMapping(booksList)
                .withPaginationFooter()
                .mapItems(::toListItem)
        }.flowOn(coroutineDispatcherProvider.io())

    // Recomputed whenever either the filters UI state or the facets list emits.
    private val filtersStateFlow: Flow<BooksListFiltersState> =
        filtersUiState.combine(subscribeToFacetsListUseCase()) { uiState, facetsList ->
            uiState.toFiltersState(facetsList)
        }

    // Builds the filter bar from three optional parts and hides it when none is present. Example:
    // with showSorting false, an empty facets list and fast filters hidden, sorting and the button
    // are both null, fastFilters is empty, and the result is Hidden.
    internal fun FiltersUiState.toFiltersState(facetsList: FacetsList?): BooksListFiltersState {
        // Any state other than loaded filter data hides the whole bar.
        if (this !is FiltersUiState.Data) return BooksListFiltersState.Hidden

        // True for a null facets list, a null facets field or an empty one; it controls the
        // filters button and, unless showSorting is set, the sorting control.
        val shouldHideFilters = facetsList?.facets.isNullOrEmpty()

        val sorting = when (val currentSortingState = sortingState) {
            SortingState.None -> null
            is SortingState.Data -> if (showSorting || shouldHideFilters.not()) {
                BooksListFiltersState.Visible.Sorting(
                    current = currentSortingState.artsOrder,
                    available = availableArtOrders,
                )
            } else {
                null
            }
        }

        // The button shows the count of enabled filters and is present only when facets exist.
        val filtersButton = BooksListFiltersState.Visible.FiltersButton(
            enabledCount = enabledFiltersCount,
        )
            .takeIf { shouldHideFilters.not() }

        // Fast filters are an empty list unless isFastFiltersVisible is set; a missing title
        // becomes an empty string.
        val fastFilters = this.fastFilters
            .takeIf { isFastFiltersVisible }
            .orEmpty()
            .map { fastFilter ->
                FastFilterUiItem(
                    queryName = fastFilter.queryName,
                    title = fastFilter.title.orEmpty(),
                    value = fastFilter.value,
                    count = fastFilter.count,
                    isSelected = fastFilter.isSelected,
                )
            }

        // Visible is only built with at least one part, so the UI never receives an empty visible
        // bar.
        if (sorting == null && filtersButton == null && fastFilters.isEmpty()) {
            return BooksListFiltersState.Hidden
        }

        return BooksListFiltersState.Visible(
            sorting = sorting,
            filtersButton = filtersButton,
            fastFilters = fastFilters,
        )
    }

    fun getComposeFiltersState(): Flow<BooksListFiltersState> = filtersStateFlow

    fun getComposeTilesViewState(): Flow<BookViewState<BookListItem>> = tilesViewStateFlow

    override fun loadInitial() {
        // Starts the first load on bgScope, allowing cached data, with the save policy from
        // getSaveBookPolicy.
        bgScope.launch {
            loadArtListScenario(artListUrlData, CachePolicy.CACHE, getSaveBookPolicy())
        }
    }

    fun loadNextPage() {
        // Requests another page only when no load is running and more pages exist, so repeated
        // calls while scrolling don't start overlapping loads.
        if (isLoading().not() && hasMore()) {
            loadData(LoadDataState.More)
        }
    }

    // Maps each kind of cell click to one user event and hands it to handleUserEvent. The when has
    // no else branch, so a new ArtCellClick case needs its own branch here.
    fun onArtCellClick(
        artContent: ArtContent,
        position: Int,
        click: ArtCellClick
    ) {
        val currentList = artListName
        val event: UserEvent = when (click) {
            ArtCellClick.Cell -> {
                // The cell click carries the full source history and the position; the response
                // model tag and name are left null.
                ArtEvent.OnClick(
                    item = artContent,
                    listName = currentList,
                    sourceInternalHistory = sourceHistory,
                    position = position,
                    responseModelTag = null,
                    responseModelName = null
                )
            }
            ArtCellClick.Favorite -> {
                // Arguments are positional: item, list name, only the current source rather than
                // the whole history, then two nulls.
                ArtEvent.Favorite(
                    artContent,
                    currentList,
                    sourceHistory.sourceInternal,
                    null,
                    null
                )
            }
            ArtCellClick.StartDownload -> ArtEvent.StartDownload(artContent, currentList)
            ArtCellClick.CancelDownload -> ArtEvent.CancelDownload(artContent, currentList)
            ArtCellClick.BookOfferConfirmed -> {
                // A confirmed offer becomes a gift event when the book is in gifts, otherwise a
                // collection offer event.
                if (artContent.bookInfo.isInGifts) {
                    ArtEvent.BookOfferGift(artContent, currentList)
                } else {
                    ArtEvent.BookOfferFourCollection(artContent, currentList)
                }
            }
            ArtCellClick.Open -> {
                ArtEvent.Open(
                    item = artContent,
                    listName = currentList,
                    position = position,
                    openButtonState = artContent.openButtonState,
                    sourceInternalHistory = sourceHistory
                )
            }
            ArtCellClick.ListenCase -> ArtEvent.GotoReadApplication(artContent, currentList)
            ArtCellClick.AudioFragment -> {
                ArtEvent.ClickAudioFragmentButton(
                    item = artContent,
                    listName = currentList,
                    openAudioFragmentButtonState = artContent.openAudioFragmentButtonState
                )
            }
            is ArtCellClick.TripleDotAction -> {
                // Includes the list URL as a string, read through getStringUrl at the moment of
                // the click.
                ArtEvent.ActionClick(
                    item = artContent,
                    listName = currentList,
                    position = position,
                    type = click.type,
                    sourceInternal = sourceHistory.sourceInternal,
                    artsListInitialUrl = getStringUrl()
                )
            }
            ArtCellClick.BiblioCancelRequest -> BiblioEvent.CancelRequest(artContent, currentList)
            ArtCellClick.BiblioShowRejectReason -> BiblioEvent.ShowRejectReason(artContent, currentList)
        }
        handleUserEvent(event)
    }

    override fun onCleared() {
        // Base cleanup runs first; then the Koin scope with this scopeId is closed if it still
        // exists, and a missing scope is skipped.
        super.onCleared()
        getKoin().getScopeOrNull(scopeId = scopeId)?.close()
    }

    // Chips are UI copies, so the real fast filter is looked up in the current Data state by query
    // name and value. If the state is not Data or no filter matches, the click is ignored.
    fun onFastFilterClick(item: FastFilterUiItem) {
        (filtersUiState.value as? FiltersUiState.Data)
            ?.fastFilters
            .orEmpty()
            .find { fastFilter ->
                fastFilter.queryName == item.queryName && fastFilter.value == item.value
            }
            ?.let { fastFilter ->
                onFastFacetClick(fastFilter)
            }
    }

    fun onFirstVisibleBookChanged(firstVisibleArtId: Int) {
        // The received value is reported as the first completely visible item index, tagged with
        // pageViewSourceHistory rather than the history used for clicks.
        sendPageViewEvent(
            firstCompletelyVisibleItemIndex = firstVisibleArtId,
            sourceInternalHistory = pageViewSourceHistory
        )
    }

    fun refresh() {
        // Refresh is skipped while any load is running.
        if (isLoading().not()) {
            loadData(LoadDataState.Refresh)
        }
    }

    // Keeps the empty state from showing too early: an idle state with no tiles yet, while the
    // repository already holds books, is reported as loading. Example: Idle(null) with 20 books
    // becomes Loading(null); Idle(null) with no books stays Idle.
    private fun BookViewState<DelegateAdapterItem>.keepLoadingWhileTilesAreMapping(
        booksList: List<MiniBookDomain>?
    ): BookViewState<DelegateAdapterItem> {
        return if (this is BookViewState.Idle && items.isNullOrEmpty() && booksList.isNullOrEmpty().not()) {
            BookViewState.Loading(items)
        } else {
            this
        }
    }

    // Tiles become books with a mapped price offer, footers keep their state, and any other item
    // maps to null, which mapItems then drops.
    internal fun toListItem(item: DelegateAdapterItem): BookListItem? = when (item) {
        is TilesBookItem -> {
            BookListItem.Book(
                artContent = item.artContent,
                priceOfferData = composePriceOfferMapper.map(item.artContent.priceOfferParams)
            )
        }
        is LoadingErrorListFooterDelegateAdapterItem -> BookListItem.Footer(item.state)
        else -> null
    }

    // Loading and refreshing states get a loading footer. Error states keep their tiles plus an
    // error footer and turn into Idle, so the list stays on screen. When there are no tiles, the
    // state is returned unchanged.
    private fun BookViewState<DelegateAdapterItem>.withPaginationFooter(): BookViewState<DelegateAdapterItem> = when (this) {
        is BookViewState.Loading -> {
            items.appendFooter(FooterState.LOADING)?.let { BookViewState.Loading(it) } ?: this
        }
        is BookViewState.Refreshing -> {
            items.appendFooter(FooterState.LOADING)?.let { BookViewState.Refreshing(it) } ?: this
        }
        is BookViewState.Idle -> this
        is BookViewState.BooksRetrieveError,
        BookViewState.NoConnectionError -> {
            // Error states read tileItems; for example, two tiles become Idle holding those two
            // tiles followed by an ERROR footer.
            tileItems.appendFooter(FooterState.ERROR)
                ?.let { BookViewState.Idle(it) }
                ?: this
        }
        BookViewState.Initial,
        BookViewState.CacheCleared -> this
    }

    // Returns null when the list is null or has no tiles, so callers keep the original state.
    // Otherwise it returns a new list with the footer last, e.g. [tile, tile] becomes [tile, tile,
    // footer].
    private fun List<DelegateAdapterItem>?.appendFooter(state: FooterState): List<DelegateAdapterItem>? {
        val hasTiles = this?.any { item -> item is TilesBookItem } == true
        if (this == null || hasTiles.not()) return null
        return this + LoadingErrorListFooterDelegateAdapterItem(state)
    }
}

/**
 * Changes the item type while keeping the state kind. Lists are mapped with mapNotNull, so null
 * results vanish and a null list stays null; states without items are rebuilt or passed through as
 * they are.
 */
private fun BookViewState<DelegateAdapterItem>.mapItems(
    mapper: (DelegateAdapterItem) -> BookListItem?
): BookViewState<BookListItem> = when (this) {
    BookViewState.Initial -> BookViewState.Initial
    BookViewState.CacheCleared -> BookViewState.CacheCleared
    is BookViewState.BooksRetrieveError -> this
    BookViewState.NoConnectionError -> BookViewState.NoConnectionError
    is BookViewState.Loading -> BookViewState.Loading(items?.mapNotNull(mapper))
    is BookViewState.Refreshing -> BookViewState.Refreshing(items?.mapNotNull(mapper))
    is BookViewState.Idle -> BookViewState.Idle(items?.mapNotNull(mapper))
}
