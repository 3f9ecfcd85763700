/*
 * Drives a search screen in which typed text is debounced into suggestion requests and a committed
 * query is loaded as paged results, kept separately for each SearchTypeScreen tab. Results, facet
 * lists and running load jobs are held in per-screen maps; every change is turned into a new
 * SearchUiState that is published through a StateFlow. The tab position, the query and the last
 * content kind are written to SavedStateHandle so they can be restored. Several launched
 * coroutines run closure objects that receive this instance and call back into its internal
 * methods, so those methods form the working surface of the class. Fast filters, full filter
 * lists, library status changes and global events each rewrite part of the state and reload or
 * rebuild one screen's items, while analytics is reported in chunks as the user scrolls.
 */
package ru.calvovel.search.ui.mvvm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.analytics.models.SearchResultCount
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.booklist.domain.models.LoadMoreProgressDelegateAdapterItem
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.FullScreenLoadingErrorAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.tiles.delegate.EventSource
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.delegate.GlobalListenersHolder
import ru.calvovel.android.tiles.delegate.SafeModeStateChangedEvent
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.event.global.GlobalEventsHandler
import ru.calvovel.android.tiles.event.interceptor.UserEventInterceptor
import ru.calvovel.android.tiles.event.user.UserEventsHandler
import ru.calvovel.android.tiles.presentation.model.TilesBookItem
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.search.SearchManager
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.models.BookItem
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.usecases.ALL_BOOKS_TYPES
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
import ru.calvovel.search.domain.usecases.IsUpdatedNoveltyScreenTabAvailableUseCase
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SearchScenario
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.presentation.items.SearchHistoryItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem
import ru.calvovel.search.presentation.viewholders.suggest.NoveltyDoorAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestHistoryAdapter
import ru.calvovel.search.presentation.viewholders.suggest.SearchSuggestPopularAdapter
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase
import ru.calvovel.search.ui.AdapterItemsConverter
import ru.calvovel.search.ui.FilterableSearchTabsProvider
import ru.calvovel.search.ui.analyticsTabId
import ru.calvovel.search.ui.searchTabTitle
import ru.calvovel.search.ui.SearchTypeScreen
import ru.calvovel.search.ui.EnumForContentStateRestoration

/**
 * Implements the suggestion, history, popular, correction and novelty-door adapter callbacks
 * directly, so the adapters call into this instance. It also registers itself as a library manager
 * delegate in init and unregisters in onCleared, which keeps the delegate from outliving the
 * ViewModel.
 */
internal class FilterableSearchViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val searchScenario: SearchScenario,
    private val appNavigator: AppNavigator,
    private val removeSearchHistoryItemScenario: RemoveSearchHistoryItemScenario,
    private val saveSearchHistoryItemScenario: SaveSearchHistoryItemScenario,
    private val searchAnalytics: SearchAnalytics,
    private val libraryManagerDependency: LibraryManagerDependency,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    private val getPopularSearchListScenario: GetPopularSearchListScenario,
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val searchSuggestAnalytics: SearchSuggestAnalytics,
    private val userEventsHandler: UserEventsHandler,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val globalListenersHolder: GlobalListenersHolder,
    private val globalEventsHandler: GlobalEventsHandler,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val resourcesProvider: ResourceProvider,
    private val adapterItemsConverter: AdapterItemsConverter,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase,
    private val filtersNavigator: FiltersNavigator,
    private val filterableSearchTabsProvider: FilterableSearchTabsProvider,
    private val filterableSearchUrlBuilder: FilterableSearchUrlBuilder,
    private val filtersAnalytics: FiltersAnalytics,
    private val searchAnalyticsOld: SearchAnalyticsOld,
    private val isUpdatedNoveltyScreenTabAvailableUseCase: IsUpdatedNoveltyScreenTabAvailableUseCase
) : ViewModel(), SearchSuggestHistoryAdapter.Callback, SearchSuggestAdapter.Callback,
    SearchSuggestPopularAdapter.Callback, SearchCorrectionItem.OnIgnoreCorrectionItemClickedListener,
    LibraryManagerDelegate, NoveltyDoorAdapter.NoveltyDoorClickListener {

    // Holds the pending debounce or suggestion coroutine. Each new keystroke cancels it, and so
    // does a committed load, so a late suggestion response cannot replace the results screen.
    private var suggestionsJob: Job? = null
    private var extraJob: Job? = null
    // Set by loadDataForAQuery and cleared when the query is cleared or retyped. It supplies the
    // default forceLoading value for result loads and is passed into the filter URL.
    private var ignoreCorrection: Boolean = false
    val userEventCallback: (UserEvent) -> Unit = UserEventCallback(this)

    // Single source of UI state. Every screen change copies the current value and emits a new one.
    private val uiStateFlow: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState())
    // Returns a fresh read-only view on each access. Collectors see the same underlying flow.
    val uiState: StateFlow<SearchUiState>
        get() = uiStateFlow.asStateFlow()

    // Created with no replay and no buffer, so an event emitted while nothing is collecting is
    // dropped rather than delivered later.
    private val mutableEvents: MutableSharedFlow<SearchEvents> = MutableSharedFlow()
    val events: SharedFlow<SearchEvents> = mutableEvents.asSharedFlow()

    // Effects are sent through sendEffect. As with events, there is no replay, so an effect
    // emitted before the UI subscribes is lost.
    private val mutableUiEffects: MutableSharedFlow<UiEffect> = MutableSharedFlow()
    val uiEffectFlow: SharedFlow<UiEffect> = mutableUiEffects.asSharedFlow()

    internal var items: List<DelegateAdapterItem> = emptyList()
    // Running load job per screen. It is kept so the job can be cancelled on a new query or filter
    // change, and so canLoadNextPage can check whether a load has finished.
    internal val searchJobsMap = LinkedHashMap<SearchTypeScreen, Job>()
    // Accumulated response per screen. handleSuccessForScreenType appends each new page to it, and
    // it is cleared or removed whenever the query or the filters change.
    internal val searchResultsForScreensMap = LinkedHashMap<SearchTypeScreen, SearchResponse>()
    // Latest facet list per screen. Fast filter clicks and the full filter screen rewrite it, and
    // getChosenFilters reads the selected values from it.
    internal val allFiltersListScreensMap = LinkedHashMap<SearchTypeScreen, FacetsList>()

    // Size of the first result page per screen, used as the analytics chunk size
    private val resultCounts = LinkedHashMap<SearchTypeScreen, Int>()

    // Item positions already reported to analytics per screen
    private val analyticsPositions = LinkedHashMap<SearchTypeScreen, Set<Int>>()

    // Backed by SavedStateHandle, so the chosen tab survives process recreation. It reads 0 when
    // nothing was stored.
    internal var currentSelectedTabPosition: Int
        get() = savedStateHandle.get<Int>("KEY_CURRENT_SELECTED_TAB_POSITION") ?: 0
        set(value) {
            savedStateHandle["KEY_CURRENT_SELECTED_TAB_POSITION"] = value
        }

    // Holds the text the user typed, or the corrected query after a response with correction info.
    // Reads as an empty string when unset.
    internal var currentUserEnteredOrCorrectedQuery: String
        get() = savedStateHandle.get<String>("KEY_CURRENT_USER_ENTERED_QUERY") ?: ""
        set(value) {
            savedStateHandle["KEY_CURRENT_USER_ENTERED_QUERY"] = value
        }

    // The order matters: popular hints and the initial content start first, history changes are
    // collected, and global listeners are enabled for every EventSource entry. Then the user-event
    // interceptor is installed and the library delegate is registered.
    init {
        getPopularSuggestions()
        decideInitialState()
        collectSearchHistoryChanges()
        globalListenersHolder.watch(EventSource.entries)
        enableGlobalListeners()
        // Drops any interceptor already added to this handler, so only the one added below reports
        // user events.
        userEventsHandler.removeAllInterceptors()
        userEventsHandler.addInterceptor(
            object : UserEventInterceptor {
                override fun intercept(
                    event: UserEvent,
                    source: SourceInternal?,
                    isFromMyBooks: Boolean
                ) {
                    // No analytics is sent when the current tab index does not point at a tab.
                    val chosenTab = getChosenTabOrNull(uiStateFlow.value.searchTabsState) ?: return
                    searchAnalyticsWrapper.trackUserEvent(
                        event,
                        getOriginalQuery(),
                        SearchManager.searchId,
                        source,
                        resourcesProvider.getString(chosenTab.searchTabTitle),
                    )
                }
            }
        )
        libraryManagerDependency.addDelegate(this)
    }

    override fun onCleared() {
        super.onCleared()
        libraryManagerDependency.removeDelegate(this)
    }

    // getOrNull keeps an out-of-range index from throwing. With three tabs and index 5, the result
    // is null.
    internal fun getChosenTabOrNull(tabsState: SearchTabsState): SearchTypeScreen? =
        tabsState.tabs.getOrNull(tabsState.currentTabIndex)?.first

    // Counts selected entries across all facets. Facets with 2 and 1 selected entries give 3, and
    // a null facet list gives 0. The fast filter chips are mapped one-to-one from fastFacets.
    internal fun createFiltersUiStateWithNewResult(searchResponse: SearchResponse): FiltersUiState {
        val selectedFiltersCount = searchResponse.facetsList.facets
            ?.flatMap { it.data }
            ?.count { it.isSelected }
            ?: 0
        val fastFilterItems = searchResponse.facetsList.fastFacets?.map {
            FastFilterItem(it.queryName, it.title, it.isSelected, it.value)
        } ?: emptyList()
        return FiltersUiState(
            fastFilterItems, selectedFiltersCount
        )
    }

    // Turns the selected facet entries stored for the screen into query pairs of name and value.
    // The result is empty when no facet list is stored yet.
    internal fun getChosenFilters(searchTypeScreen: SearchTypeScreen): List<FilterQuery> =
        allFiltersListScreensMap[searchTypeScreen]?.facets
            ?.flatMap { it.data }
            ?.filter { it.isSelected }
            ?.map { FilterQuery(it.queryName.toString(), it.value) }
            ?: emptyList()

    // Falls back to the history-and-popular-hints content when no kind was saved.
    internal fun getLastSearchStateContent(): EnumForContentStateRestoration =
        savedStateHandle.get<EnumForContentStateRestoration>("KEY_LAST_STATE_CONTENT")
            ?: EnumForContentStateRestoration.SEARCH_WITH_HISTORY_AND_POPULAR_HINTS

    // Takes the first five entries of the history use case's current value.
    internal fun getSearchHistoryItems(): List<SearchHistoryItem> =
        getSearchHistoryItemsUseCase().value.take(5).map { SearchHistoryItem(it) }

    private fun getPopularSuggestions() {
        viewModelScope.launch(block = FilterableSearchViewModelGetPopularSuggestionsClosure(this))
    }

    private fun decideInitialState() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelDecideInitialStateClosure(this)
        )
    }

    private fun collectSearchHistoryChanges() {
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelCollectSearchHistoryChangesClosure(this)
        )
    }

    private fun enableGlobalListeners() {
        viewModelScope.launch(block = FilterableSearchViewModelEnableGlobalListenersClosure(this))
    }

    // A safe-mode refresh only concerns All_BOOKS. If that screen already has content, it shows a
    // full-screen loader and reloads. Otherwise the cached response is dropped and the normal
    // initial-load check decides. Any other global event is handled on the IO dispatcher.
    internal fun handleGlobalEvent(event: GlobalEvent) {
        if (event is SafeModeStateChangedEvent.NeedRefresh) {
            val screen = SearchTypeScreen.All_BOOKS
            if (getScreenContentOrNull(screen) != null) {
                setFullScreenLoadingStateForScreenType()
                refreshResultsWithNewFiltersForAScreenType(screen)
                return
            }
            // Removing the cached response makes the next successful load start a new list instead
            // of appending to the old one.
            searchResultsForScreensMap.remove(screen)
            loadInitialDataForAScreenTypeIfNeeded(screen)
            return
        }
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelHandleGlobalEventClosure(this, event)
        )
    }

    // Merges the response into the per-screen cache, replaces the stored facets with the newest
    // ones, saves the query to history, then rebuilds the screen's items and tab counters into a
    // new state.
    internal suspend fun handleSuccessForScreenType(
        searchResponse: SearchResponse,
        searchTypeScreen: SearchTypeScreen
    ) {
        // New pages are appended to the already loaded result
        searchResultsForScreensMap[searchTypeScreen] =
            searchResultsForScreensMap[searchTypeScreen]?.copyWithAdditionSearchResult(searchResponse)
                ?: searchResponse
        allFiltersListScreensMap[searchTypeScreen] = searchResponse.facetsList
        saveSearchHistoryItemScenario(searchResponse.searchQuery)
        // When the server corrected the query, the corrected text becomes the current query.
        // Otherwise the current query is kept.
        currentUserEnteredOrCorrectedQuery =
            searchResponse.correctionInfo?.fixedQuery ?: currentUserEnteredOrCorrectedQuery
        // Stores the source query only when a correction happened, and an empty string otherwise,
        // so getOriginalQuery falls back to the current query. If "teh" was corrected to "the",
        // the current query becomes "the" and the original query stays "teh".
        savedStateHandle["KEY_CURRENT_ORIGINAL_QUERY"] = searchResponse.correctionInfo?.sourceQuery ?: ""
        val state = uiStateFlow.value
        val query = currentUserEnteredOrCorrectedQuery
        val data = getMainContentData()
        // A mutable copy of the results map, so only this screen's entry is replaced and the other
        // tabs keep their content.
        val results = getResultsMap().toMutableMap()
        val newItems = createDataForScreenTypeWithNewResult(searchTypeScreen, searchResponse)
        results[searchTypeScreen] = ChildSearchResultContent(
            filtersUiState = createFiltersUiStateWithNewResult(searchResponse),
            data = newItems
        )
        // Tabs are rebuilt because the All_BOOKS response supplies the counters shown on them.
        setState(
            state.copy(
                query,
                searchTabsState = buildTabsState(),
                content = data.copy(results = results)
            )
        )
    }

    // Re-reads book info for the id. If the use case returns null, the item keeps its previous
    // book info.
    internal suspend fun mapBookForLibraryStatusChange(item: BookItem, bookId: Long): BookItem {
        val artContent = item.artContent
        val book = getListBookItemUseCase(bookId, true)
        return item.copy(
            artContent = artContent.copy(
                bookInfo = book ?: item.artContent.bookInfo
            )
        )
    }

    // Cancels any running load for the screen and drops its accumulated pages, then starts a load
    // at offset 0. Callers set the screen data to a loader item first, and
    // createDataForScreenTypeWithNewResult filters that item out, so the new result starts from an
    // empty list.
    internal fun refreshResultsWithNewFiltersForAScreenType(searchTypeScreen: SearchTypeScreen) {
        searchJobsMap[searchTypeScreen]?.cancel()
        searchResultsForScreensMap.remove(searchTypeScreen)
        loadResultForASearchScreenType(searchTypeScreen)
    }

    internal suspend fun sendEffect(effect: UiEffect) {
        mutableUiEffects.emit(effect)
    }

    // The selection state sent is the state after the click, that is, the inverse of the chip's
    // current isSelected.
    internal fun sendFilterClickEvent(fastFilterItem: FastFilterItem) {
        filtersAnalytics.sendFilterClickEvent(
            !fastFilterItem.isSelected,
            fastFilterItem.queryName,
            fastFilterItem.value,
            getOriginalQuery(),
            SourceInternal.Search.nameParam
        )
    }

    // An empty first page is reported as an empty result. Any non-empty page starts the
    // search-result-view campaign. On the first page, its size is stored as the analytics chunk
    // size, and the first chunk is reported with the auto-collect position -1.
    internal suspend fun sendSearchResultAnalytics(
        searchResponse: SearchResponse,
        query: String,
        searchTypeScreen: SearchTypeScreen,
        offset: Int
    ) {
        if (offset == 0 && searchResponse.data.isEmpty()) {
            searchAnalytics.trackEmptyResult(SearchManager.searchId, searchResponse.searchQuery)
            searchAnalyticsOld.trackEmptySearchTab(query, searchTypeScreen.toString())
        }
        if (searchResponse.data.isNotEmpty()) {
            startCampaignUseCase(IxreNiaCampaign.SearchResultView)
        }
        if (offset == 0) {
            // This size drives every later trackSearchResultsView call for the screen. A first
            // page of 0 items disables chunk tracking.
            resultCounts[searchTypeScreen] = searchResponse.data.size
            trackSearchResultsView(
                searchResponse,
                searchTypeScreen,
                createDataForScreenTypeWithNewResult(searchTypeScreen, searchResponse),
                -1
            )
        }
    }

    // A failure on the first page replaces the whole screen with an error item. A failure on a
    // later page keeps the loaded items and adds an error footer.
    internal suspend fun setErrorState(offset: Int, searchTypeScreen: SearchTypeScreen) {
        if (offset == 0) {
            setInitialLoadErrorStateForScreenType(searchTypeScreen)
        } else {
            setLoadingMoreErrorStateForScreenType(searchTypeScreen)
        }
    }

    // Puts a single full-screen progress item on All_BOOKS and leaves the other screens as they
    // are. This path emits through update and not setState, so the saved last-content kind is not
    // rewritten here.
    internal fun setFullScreenLoadingStateForScreenType() {
        uiStateFlow.update { state ->
            val screen = SearchTypeScreen.All_BOOKS
            state.copy(
                searchTabsState = buildTabsState(),
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        set(
                            screen,
                            getScreenContent(screen).copy(data = listOf(FullScreenLoadingProgressAdapterItem))
                        )
                    }
                )
            )
        }
    }

    // Removes any error footer before appending the load-more progress item, so a retry does not
    // show both at once. The screen's filter state is kept.
    internal suspend fun setLoadingMoreStateForScreenType(searchTypeScreen: SearchTypeScreen) {
        setState(
            uiStateFlow.value.copy(
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        val screenContent = getScreenContent(searchTypeScreen)
                        val newActualItems = getScreenItems(searchTypeScreen)
                            .filter { content: DelegateAdapterItem ->
                                content !is LoadingErrorListFooterDelegateAdapterItem
                            }
                        set(
                            searchTypeScreen,
                            screenContent.copy(data = newActualItems + LoadMoreProgressDelegateAdapterItem())
                        )
                    }
                )
            )
        )
    }

    internal fun setStateForEmptyQuery() {
        viewModelScope.launch(block = FilterableSearchViewModelSetStateForEmptyQueryClosure(this))
    }

    // Applies changed tiles from a handled event to All_BOOKS by hubId. The new list is the
    // correction items followed by the tiles in their original order, and items of any other type
    // are left out. Modified items whose hubId is not listed are ignored, and nothing happens when
    // All_BOOKS has no content.
    internal suspend fun updateStateForEventResult(result: EventHandledResult) {
        val tileItems = getCurrentTileBookItems() ?: return
        // associateBy keeps the position of the first item with a hubId but the value of the last,
        // so tiles with a repeated hubId collapse into one entry.
        val itemsByHubId = tileItems.associateBy { it.artContent.hubId }.toMutableMap()
        val correctionItems = getScreenItems(SearchTypeScreen.All_BOOKS).filterIsInstance<SearchCorrectionItem>()
        for (artContent in result.modifiedItems) {
            val item = itemsByHubId[artContent.hubId]
            if (item != null) {
                itemsByHubId[artContent.hubId] = item.copy(artContent = artContent)
            }
        }
        setState(
            uiStateFlow.value.copy(
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        val screen = SearchTypeScreen.All_BOOKS
                        val newItems: List<DelegateAdapterItem> = correctionItems + itemsByHubId.values.toList()
                        set(
                            screen,
                            ChildSearchResultContent(
                                filtersUiState = getScreenContent(screen).filtersUiState,
                                data = newItems
                            )
                        )
                    }
                )
            )
        )
    }

    // Reads the chip state before the facet map is changed. Then it toggles every chip whose title
    // matches the clicked one and replaces the screen's data with a full-screen loader.
    internal suspend fun updateStateForScreenTypeOnFastFilterClick(
        fastFilterItem: FastFilterItem,
        searchTypeScreen: SearchTypeScreen
    ) {
        val filtersUiState = getScreenContent(searchTypeScreen).filtersUiState
        updateFacetListForScreenType(searchTypeScreen, fastFilterItem)
        setState(
            uiStateFlow.value.copy(
                searchTabsState = buildTabsState(),
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        val screenContent = getScreenContent(searchTypeScreen)
                        val loadingItems = listOf(FullScreenLoadingProgressAdapterItem)
                        val fastFilters = filtersUiState.fastFilters.map { filter ->
                            if (fastFilterItem.title == filter.title) {
                                filter.copy(isSelected = !filter.isSelected)
                            } else {
                                filter
                            }
                        }
                        set(
                            searchTypeScreen,
                            screenContent.copy(
                                filtersUiState = filtersUiState.copy(fastFilters = fastFilters),
                                data = loadingItems
                            )
                        )
                    }
                )
            )
        )
    }

    // Default arguments are evaluated on each call: the query is the original query, and
    // forceLoading is the current ignoreCorrection value. The job is stored per screen so it can
    // be cancelled and checked later.
    private fun loadResultForASearchScreenType(
        searchTypeScreen: SearchTypeScreen,
        query: String = getOriginalQuery(),
        forceLoading: Boolean = ignoreCorrection,
        offset: Int = 0,
    ) {
        searchJobsMap[searchTypeScreen] = viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelLoadResultForASearchScreenTypeClosure(
                this,
                searchTypeScreen,
                offset,
                query,
                forceLoading
            )
        )
    }

    // Stores the correction flag before loading and cancels the pending debounce job, so a
    // suggestion request that is still waiting cannot overwrite the results that follow.
    fun loadDataForAQuery(
        query: String = currentUserEnteredOrCorrectedQuery,
        forceDataLoading: Boolean = false,
        ignoreCorrection: Boolean = false,
    ) {
        this.ignoreCorrection = ignoreCorrection
        suggestionsJob?.cancel()
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelLoadDataForAQueryClosure(query, this, forceDataLoading, ignoreCorrection)
        )
    }

    // Keeps the screen's existing items without loader items and appends the converted new page.
    // The error footer is already removed by setLoadingMoreStateForScreenType before a next page
    // loads.
    private suspend fun createDataForScreenTypeWithNewResult(
        searchTypeScreen: SearchTypeScreen,
        searchResponse: SearchResponse
    ): List<DelegateAdapterItem> {
        val oldItems = getScreenItems(searchTypeScreen)
            .filter {
                it !is LoadMoreProgressDelegateAdapterItem
                        && it !is FullScreenLoadingProgressAdapterItem
            }
        // Uses the grid configuration (true, false) and the current safe-mode check, the same
        // arguments that requestStatusDidChange uses for All_BOOKS.
        val newItems = adapterItemsConverter.makeAdapterItems(
            searchResponse.correctionInfo,
            searchResponse.data,
            searchTypeScreen.name,
            null,
            this,
            AdapterItemsConverter.Configuration(true, false),
            getIsSafeModeUnspecifiedOrEnabledUseCase(),
        ).filterNot {
            // Only one correction item is kept in the list
            it is SearchCorrectionItem && oldItems.any { item ->
                item is SearchCorrectionItem
            }
        }
        return oldItems + newItems
    }

    // Always builds the URL for all book types at offset 0, whatever tab is selected, and includes
    // the current ignore-correction flag.
    fun buildUrl(): String {
        return filterableSearchUrlBuilder.buildUrl(
            getOriginalQuery(),
            ALL_BOOKS_TYPES,
            0,
            null,
            ignoreCorrection,
        )
    }

    fun getScreenItems(screen: SearchTypeScreen): List<DelegateAdapterItem> =
        getScreenContent(screen).data

    // When the content is not Data, for example while loading or showing suggestions, an empty
    // Data is returned. The results map is then empty, and each screen reads as default content.
    fun getMainContentData(): MainSearchContent.Data =
        (uiStateFlow.value.content as? MainSearchContent.Data) ?: MainSearchContent.Data()

    fun getResultsMap(): Map<SearchTypeScreen, ChildSearchResultContent> =
        getMainContentData().results

    // The counters shown on all tabs come from the All_BOOKS response. Before one arrives, a
    // default CounterInfoDomain is used.
    fun buildTabsState(): SearchTabsState {
        val counter = searchResultsForScreensMap[SearchTypeScreen.All_BOOKS]?.counter ?: CounterInfoDomain()
        val tabs = filterableSearchTabsProvider.getTabs(counter, currentSelectedTabPosition)
        return SearchTabsState(
            tabs = tabs,
            currentTabIndex = currentSelectedTabPosition
        )
    }

    fun getScreenContent(screen: SearchTypeScreen): ChildSearchResultContent =
        getResultsMap()[screen] ?: ChildSearchResultContent()

    internal fun getCurrentTileBookItems(): List<TilesBookItem>? {
        return getMainContentData().results[SearchTypeScreen.All_BOOKS]
            ?.data
            ?.filterIsInstance<TilesBookItem>()
    }

    // Prefers the stored pre-correction query and falls back to the current query when that is
    // empty.
    fun getOriginalQuery(): String {
        val query = savedStateHandle.get<String>("KEY_CURRENT_ORIGINAL_QUERY").orEmpty()
        return query.ifEmpty { currentUserEnteredOrCorrectedQuery }
    }

    // Cancels every result load, shows the loading content with the current query, then requests
    // suggestions for the trimmed text. A Left result keeps the query and shows the error content.
    // A Right result replaces the state with suggestion items.
    internal suspend fun loadSuggestionsForAQueryInternal(query: String) {
        searchJobsMap.values.forEach { it.cancel() }
        setState(
            SearchUiState(
                currentUserEnteredOrCorrectedQuery,
                true,
                content = MainSearchContent.Loading
            )
        )
        when (val result = getSearchSuggestionsUseCase(query.trim())) {
            is Either.Left -> {
                setState(
                    uiStateFlow.value.copy(
                        content = MainSearchContent.Error
                    )
                )
            }

            is Either.Right -> {
                // Re-read after the suspend call, so the state shows the query as it is when the
                // suggestions arrive.
                val userQuery = currentUserEnteredOrCorrectedQuery
                val suggestions = result.value.map { suggestion ->
                    SearchSuggestItem(suggestion)
                }
                setState(
                    SearchUiState(
                        userQuery,
                        true,
                        content = MainSearchContent.SearchWithSuggestionsForQuery(suggestions)
                    )
                )
            }
        }
    }

    // Null when the content is not Data or when the screen has no entry. This lets callers tell
    // "never loaded" apart from default content.
    private fun getScreenContentOrNull(
        screen: SearchTypeScreen
    ): ChildSearchResultContent? {
        val content = uiStateFlow.value.content as? MainSearchContent.Data ?: return null
        return content.results[screen]
    }

    // Loading is needed when the screen has no content yet, or when its content holds the
    // full-screen error item, so opening a failed tab retries it.
    internal fun shouldLoadInitialDataForScreenType(
        screen: SearchTypeScreen
    ): Boolean {
        val screenContent = getScreenContentOrNull(screen) ?: return true
        return screenContent.data?.any { adapterItem ->
            adapterItem is FullScreenLoadingErrorAdapterItem
        } == true
    }

    // Each state set through here also saves the matching content kind, which
    // getLastSearchStateContent reads back after recreation.
    private suspend fun setState(state: SearchUiState) {
        uiStateFlow.emit(state)
        savedStateHandle["KEY_LAST_STATE_CONTENT"] = getEnumValueForStateRestoration(state.content)
    }

    // Replaces the screen's content with only the error item, so the screen's filter state is
    // reset to its default as well.
    internal suspend fun setInitialLoadErrorStateForScreenType(screen: SearchTypeScreen) {
        setState(
            uiStateFlow.value.copy(
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        set(
                            screen,
                            ChildSearchResultContent(
                                data = listOf(FullScreenLoadingErrorAdapterItem)
                            )
                        )
                    }
                )
            )
        )
    }

    // Drops loader items and any previous error footer before appending one new footer, so
    // repeated failures never stack footers. The filter state is reset to its default here too.
    internal suspend fun setLoadingMoreErrorStateForScreenType(screen: SearchTypeScreen) {
        setState(
            uiStateFlow.value.copy(
                content = getMainContentData().copy(
                    results = getResultsMap().toMutableMap().apply {
                        val data = getScreenItems(screen)
                            .filter { content: DelegateAdapterItem ->
                                content !is LoadMoreProgressDelegateAdapterItem
                                        && content !is FullScreenLoadingProgressAdapterItem
                                        && content !is LoadingErrorListFooterDelegateAdapterItem
                            } + listOf<DelegateAdapterItem>(
                                LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR)
                            )
                        set(
                            screen,
                            ChildSearchResultContent(
                                data = data
                            )
                        )
                    }
                )
            )
        )
    }

    // Nothing opens until an All_BOOKS response exists, because its facet list is what the filter
    // screen is given.
    fun onAllFiltersButtonClick() {
        val searchResponse = searchResultsForScreensMap[SearchTypeScreen.All_BOOKS] ?: return
        filtersNavigator.openFilters(
            buildUrl(),
            searchResponse.facetsList,
            SourceInternal.Search.nameParam
        )
    }

    // Cancels loads before clearing caches and resetting the query, the correction flag and the
    // tab, so no running job can write results back after the empty state is shown.
    fun onClearQueryClick() {
        searchJobsMap.values.forEach { it.cancel() }
        searchResultsForScreensMap.clear()
        currentUserEnteredOrCorrectedQuery = ""
        ignoreCorrection = false
        currentSelectedTabPosition = 0
        setStateForEmptyQuery()
    }

    // Runs on IO. The empty-query state is rebuilt only while the history screen is visible, so
    // the removed entry disappears from it.
    override fun onDeleteItemClick(item: SearchHistoryItem) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            removeSearchHistoryItemScenario(item.text)
            if (uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints) {
                setStateForEmptyQuery()
            }
        }
    }

    fun onFastFilterClick(fastFilterItem: FastFilterItem, searchTypeScreen: SearchTypeScreen) {
        viewModelScope.launch(
            block = FilterableSearchViewModelOnFastFilterClickClosure(this, fastFilterItem, searchTypeScreen)
        )
    }

    // Clearing the stored facets means the chosen history query loads without the previous query's
    // filters. forceDataLoading makes the load happen even for the same text.
    override fun onItemClick(item: SearchHistoryItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionHistoryClick(item.text)
    }

    override fun onItemClicked(absoluteItemPosition: Int, item: SearchSuggestItem) {
        allFiltersListScreensMap.clear()
        // Read before the load starts, so analytics gets the text the user typed and not the
        // chosen suggestion.
        val typedQuery = getOriginalQuery()
        loadDataForAQuery(item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionClick(
            typedQuery,
            item.text,
            absoluteItemPosition,
        )
    }

    // Same reset as the other suggestion clicks, reported as a popular-search click.
    override fun onItemClicked(item: SearchSuggestPopularItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionPopularSearchClick(item.text)
    }

    // Reloads with the source text and marks the load to ignore correction, so the server's
    // corrected query is not applied again.
    override fun onIgnoreCorrectionItemClicked(
        correctionInfo: SearchCorrectionInfo,
        position: Int
    ) {
        loadDataForAQuery(correctionInfo.sourceQuery, forceDataLoading = true, ignoreCorrection = true)
        searchAnalytics.trackGenuineRequestClick(SearchManager.searchId, correctionInfo.sourceQuery)
    }

    // Reports the chunk at the first fully visible position, but only after a response and items
    // exist for the screen.
    fun onItemsScroll(firstCompletelyVisibleItemIndex: Int, searchTypeScreen: SearchTypeScreen) {
        val searchResponse = searchResultsForScreensMap[searchTypeScreen]
        val screenItems = getScreenItems(searchTypeScreen)
        if (searchResponse != null && screenItems.isNotEmpty()) {
            trackSearchResultsView(searchResponse, searchTypeScreen, screenItems, firstCompletelyVisibleItemIndex)
        }
    }

    // The new facet list is stored before the reload is started, and the screen shows a loader
    // until the result arrives.
    fun onNewFiltersListReceived(facetsList: FacetsList) {
        viewModelScope.launch {
            val screen = SearchTypeScreen.All_BOOKS
            allFiltersListScreensMap[screen] = facetsList
            setFullScreenLoadingStateForScreenType()
            refreshResultsWithNewFiltersForAScreenType(screen)
        }
    }

    override fun onNoveltyDoorClick() {
        appNavigator.openNoveltyFragment()
    }

    // Saves the position first, because buildTabsState reads it. A tab click is tracked only for
    // tabs that have an analytics id.
    fun onTabPositionChange(position: Int) {
        viewModelScope.launch {
            currentSelectedTabPosition = position
            val tabsState = buildTabsState()
            setState(uiState.value.copy(searchTabsState = tabsState))
            val screen = getChosenTabOrNull(tabsState)
            if (screen != null) {
                val analyticsTabId = screen.analyticsTabId
                if (analyticsTabId != null) {
                    searchAnalytics.trackTabClick(analyticsTabId)
                }
            }
        }
    }

    override fun errorRequestStatusDidChange(
        bookId: Long,
        errorCode: Int,
        errorMessage: String?
    ) {
    }

    // Updates only All_BOOKS. Books whose hubId matches get fresh info, the cached response is
    // replaced, and the screen's whole item list is rebuilt from all accumulated data. Loader and
    // footer items are therefore not carried over, and the filter state comes from the response as
    // it was before the update.
    override fun requestStatusDidChange(bookId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val searchResponse = searchResultsForScreensMap[SearchTypeScreen.All_BOOKS] ?: return@launch
            val updatedData: List<SearchItem> = searchResponse.data.map { item ->
                if (item is BookItem && item.artContent.hubId == bookId) {
                    mapBookForLibraryStatusChange(item, bookId)
                } else {
                    item
                }
            }
            searchResultsForScreensMap[SearchTypeScreen.All_BOOKS] = searchResponse.copy(data = updatedData)

            val newItems = adapterItemsConverter.makeAdapterItems(
                searchResponse.correctionInfo,
                updatedData,
                "All_BOOKS",
                null,
                this@FilterableSearchViewModel,
                AdapterItemsConverter.Configuration(true, false),
                getIsSafeModeUnspecifiedOrEnabledUseCase(),
            )
            setState(
                uiStateFlow.value.copy(
                    currentUserEnteredOrCorrectedQuery,
                    content = getMainContentData().copy(
                        results = getResultsMap().toMutableMap().apply {
                            set(
                                SearchTypeScreen.All_BOOKS,
                                ChildSearchResultContent(
                                    filtersUiState = createFiltersUiStateWithNewResult(searchResponse),
                                    data = newItems
                                )
                            )
                        }
                    ),
                    searchTabsState = buildTabsState(),
                )
            )
        }
    }

    // Shows a full-screen loader when the screen needs a first load, but only when the content is
    // already Data, and then starts the load. A cached response is reported to analytics right
    // away with the auto-collect position.
    fun loadInitialDataForAScreenTypeIfNeeded(searchTypeScreen: SearchTypeScreen) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            if (shouldLoadInitialDataForScreenType(searchTypeScreen)) {
                val oldContent = uiState.value.content as? MainSearchContent.Data
                if (oldContent != null) {
                    setState(
                        uiState.value.copy(
                            searchTabsState = buildTabsState(),
                            content = oldContent.copy(
                                results = oldContent.results.toMutableMap().apply {
                                    set(
                                        searchTypeScreen,
                                        ChildSearchResultContent(
                                            data = listOf(FullScreenLoadingProgressAdapterItem)
                                        )
                                    )
                                }
                            )
                        )
                    )
                }
                loadResultForASearchScreenType(searchTypeScreen)
            }
            searchResultsForScreensMap[searchTypeScreen]?.let { response ->
                trackSearchResultsView(
                    response,
                    searchTypeScreen,
                    getScreenItems(searchTypeScreen),
                    -1,
                )
            }
        }
    }

    // nextPage of -1 means there are no more pages. Otherwise, the next page may load only when a
    // job exists for the screen, has finished, and left no error footer. For example, nextPage 40
    // with a completed job and no footer gives true, while no job yet gives false.
    internal fun canLoadNextPage(searchTypeScreen: SearchTypeScreen): Boolean {
        val searchResponse = searchResultsForScreensMap[searchTypeScreen]
        if (searchResponse == null || searchResponse.nextPage != -1) {
            val job = searchJobsMap[searchTypeScreen]
            if (job != null && !job.isActive) {
                return getScreenItems(searchTypeScreen)
                    .none { it is LoadingErrorListFooterDelegateAdapterItem }
            }
        }
        return false
    }

    // forceLoading skips the check, for example to retry after an error footer. The offset is the
    // cached nextPage, or 0 when nothing is cached.
    fun loadMore(
        searchTypeScreen: SearchTypeScreen,
        forceLoading: Boolean = false,
    ) {
        viewModelScope.launch {
            if (!canLoadNextPage(searchTypeScreen) && !forceLoading) return@launch
            setLoadingMoreStateForScreenType(searchTypeScreen)
            loadResultForASearchScreenType(
                searchTypeScreen,
                offset = searchResultsForScreensMap[searchTypeScreen]?.nextPage ?: 0
            )
        }
    }

    // Each call cancels the previous one, so only the last keystroke survives the 300 ms wait.
    // Typing "a", "ab" and "abc" quickly runs only "abc". Text equal to the current query is
    // ignored before the wait.
    fun loadSuggestionsForAQuery(query: String) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            if (query == currentUserEnteredOrCorrectedQuery) return@launch
            delay(INPUT_DEBOUNCE_TIME)
            // All per-query state is reset only after the wait, so a cancelled keystroke leaves
            // the shown results untouched.
            searchResultsForScreensMap.clear()
            allFiltersListScreensMap.clear()
            searchJobsMap.values.forEach { it.cancel() }
            currentUserEnteredOrCorrectedQuery = query
            ignoreCorrection = false
            currentSelectedTabPosition = 0
            when {
                query.isBlank() -> setStateForEmptyQuery()
                else -> loadSuggestionsForAQueryInternal(currentUserEnteredOrCorrectedQuery)
            }
        }
    }

    // A position of -1 repeats the last reported chunk instead of a scrolled one
    private fun trackSearchResultsView(
        searchResponse: SearchResponse,
        screen: SearchTypeScreen,
        items: List<DelegateAdapterItem>,
        lastVisibleItemPosition: Int
    ) {
        // Chunks are the first page's size. Reporting stops when that size is unknown or 0, and a
        // scrolled position that was already reported is skipped.
        val chunkSize = resultCounts[screen] ?: return
        if (chunkSize == 0) return
        if (analyticsPositions.getOrDefault(screen, emptySet())
                .contains(lastVisibleItemPosition) && lastVisibleItemPosition != -1
        ) {
            return
        }
        // A position of -1 reuses the last reported position, or 0 if there is none, and is not
        // recorded.
        val isAutoCollect = lastVisibleItemPosition == -1
        val lastVisiblePosition =
            if (isAutoCollect) analyticsPositions[screen]?.lastOrNull() ?: 0
            else lastVisibleItemPosition
        // Reports only at chunk boundaries with a full chunk loaded. With chunk 20, position 40
        // and 65 items, items 40 to 59 are reported. Position 30, or only 55 items, reports
        // nothing.
        if (lastVisiblePosition % chunkSize != 0 || items.size < chunkSize + lastVisiblePosition) {
            return
        }
        if (!isAutoCollect) {
            analyticsPositions[screen] =
                analyticsPositions.getOrDefault(screen, LinkedHashSet()) + setOf(lastVisibleItemPosition)
        }
        val itemsToTrack = if (items.size >= chunkSize + lastVisiblePosition) {
            items.subList(lastVisiblePosition, chunkSize + lastVisiblePosition)
        } else emptyList()
        val counter = searchResponse.counter
        val searchResultCount = SearchResultCount(
            counter?.total ?: 0,
            counter?.textBookCount ?: 0,
            counter?.audiobookCount ?: 0,
            counter?.personCount ?: 0,
            counter?.collectionCount ?: 0,
            counter?.seriesCount ?: 0,
            counter?.podcastCount ?: 0,
            counter?.genreCount ?: 0,
            counter?.tagCount ?: 0
        )
        // Item ids joined with commas. The result is an empty string when no items are tracked.
        val arts = itemsToTrack
            .map { data -> data.id().toString() }
            .takeIf { it.isNotEmpty() }
            ?.reduce { acc, id -> "$acc,$id" }
            ?: ""
        // With chunk 20 and position 40, the page is 40 / 20 + 1 = 3.
        val currentPage = resultCounts[screen]?.let { pageSize ->
            if (lastVisiblePosition % pageSize != 0) {
                (lastVisiblePosition / pageSize) + 2
            } else {
                (lastVisiblePosition / pageSize) + 1
            }
        } ?: 0
        val tab = resourcesProvider.getString(screen.searchTabTitle)
        // One flag per tracked item, true when its book has a non-null, non-zero promo id,
        // combined into a single string by booleansToOneAndZeroSingleString.
        val promoArts = itemsToTrack
            .map { data ->
                val promoId = (data.content() as? ArtContent)
                    ?.bookInfo
                    ?.castToMiniBookDomain()
                    ?.promoData
                    ?.promoId
                promoId != null && promoId != 0
            }.booleansToOneAndZeroSingleString()
        searchAnalytics.trackSearchResultsView(
            SearchManager.searchId,
            searchResponse.searchQuery,
            searchResultCount,
            searchResponse.correctionInfo != null,
            arts,
            currentPage,
            tab,
            promoArts,
        )
    }

    // Flips facet entries whose title matches the chip, and for a chip whose query name is the
    // ONLY_LITRES_SUBSCRIPTION_ARTS facet, every entry of that facet. Each one is set to the
    // inverse of the chip's state before the click, so matching entries all end up equal. A null
    // facet list is stored as empty.
    internal fun updateFacetListForScreenType(searchTypeScreen: SearchTypeScreen, fastFilterItem: FastFilterItem) {
        val facetsList = allFiltersListScreensMap[searchTypeScreen] ?: FacetsList()
        val facets = facetsList.facets?.map { facet ->
            facet.copy(
                data = facet.data.map { facetData ->
                    if (facetData.title == fastFilterItem.title) {
                        facetData.copy(isSelected = !fastFilterItem.isSelected)
                    } else if (facetData.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS
                        && fastFilterItem.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS.toString()
                    ) {
                        facetData.copy(isSelected = !fastFilterItem.isSelected)
                    } else {
                        facetData
                    }
                }
            )
        } ?: emptyList()
        allFiltersListScreensMap[searchTypeScreen] = facetsList.copy(facets = facets)
    }

    companion object {
        /**
         * Debounce delay in milliseconds between the last keystroke and the suggestion request.
         */
        const val INPUT_DEBOUNCE_TIME = 300L
    }

}
