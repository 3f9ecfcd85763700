/*
 * Runs the search screen through one SearchUiState flow, whose content moves between dashboard,
 * history and popular hints, typed suggestions, loading, error and per-tab results. Typing goes
 * through loadSuggestionsForAQuery, which debounces and then fetches suggestions. Choosing a query
 * goes through loadDataForAQuery, which resets the state to Loading and starts the ALL_BOOKS load;
 * other tabs load lazily, and loadMore appends further pages. Responses are cached per screen,
 * turned into adapter items and published by setState. SavedStateHandle keeps the entered query,
 * the original query, the selected tab and the kind of the last content, and several coroutine
 * bodies are passed in as closure objects that receive this instance.
 */
package ru.calvovel.search.ui

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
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
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.errorblock.FooterState
import ru.calvovel.android.errorblock.FullScreenLoadingErrorAdapterItem
import ru.calvovel.android.errorblock.FullScreenLoadingProgressAdapterItem
import ru.calvovel.android.errorblock.LoadingErrorListFooterDelegateAdapterItem
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.CounterInfoDomain
import ru.calvovel.android.filters.domain.Facet
import ru.calvovel.android.filters.domain.FacetType
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
import ru.calvovel.android.presentation.items.search.SearchCorrectionItem
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.search.request.domain.models.PendingSearchRequest
import ru.calvovel.android.search.request.domain.usecases.ConsumePendingSearchRequestUseCase
import ru.calvovel.android.search.request.domain.usecases.ObservePendingSearchRequestUseCase
import ru.calvovel.android.strings.R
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
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.domain.FilterableSearchUrlBuilder
import ru.calvovel.search.domain.models.BookItem
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.usecases.ALL_BOOKS_TYPES
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsUseCase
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

/**
 * Acts as the callback for the suggestion, history, popular, correction and novelty adapters. It
 * registers itself with the library manager and the domain helper in init, and onCleared removes
 * both registrations.
 */
class FilterableSearchViewModel(
    internal val savedStateHandle: SavedStateHandle,
    internal val searchScenario: SearchScenario,
    internal val appNavigator: AppNavigator,
    internal val removeSearchHistoryItemScenario: RemoveSearchHistoryItemScenario,
    internal val saveSearchHistoryItemScenario: SaveSearchHistoryItemScenario,
    internal val searchAnalytics: SearchAnalytics,
    internal val libraryManagerDependency: LibraryManagerDependency,
    internal val getListBookItemUseCase: GetListBookItemUseCase,
    internal val getPopularSearchListScenario: GetPopularSearchListScenario,
    internal val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    internal val searchSuggestAnalytics: SearchSuggestAnalytics,
    internal val userEventsHandler: UserEventsHandler,
    internal val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    internal val globalListenersHolder: GlobalListenersHolder,
    internal val globalEventsHandler: GlobalEventsHandler,
    internal val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    internal val startCampaignUseCase: StartCampaignUseCase,
    internal val resourcesProvider: ResourceProvider,
    internal val adapterItemsConverter: AdapterItemsConverter,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase,
    internal val filtersNavigator: FiltersNavigator,
    internal val filterableSearchTabsProvider: FilterableSearchTabsProvider,
    internal val filterableSearchUrlBuilder: FilterableSearchUrlBuilder,
    internal val filtersAnalytics: FiltersAnalytics,
    internal val searchAnalyticsOld: SearchAnalyticsOld,
    internal val ltDomainHelper: LTDomainHelper,
    internal val pauseAudioBookUseCase: PauseAudioBookUseCase,
    internal val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    internal val consumePendingSearchRequestUseCase: ConsumePendingSearchRequestUseCase,
    internal val observePendingSearchRequestUseCase: ObservePendingSearchRequestUseCase,
) : ViewModel(), SearchSuggestHistoryAdapter.Callback, SearchSuggestAdapter.Callback, SearchSuggestPopularAdapter.Callback,
    SearchCorrectionItem.OnIgnoreCorrectionItemClickedListener, LibraryManagerDelegate, NoveltyDoorAdapter.NoveltyDoorClickListener,
    LTDomainHelper.AllStatesDomainDelegate {

    // Holds the debounced suggestion fetch. Each new keystroke and each loadDataForAQuery cancels
    // it, so a late suggestion result cannot replace the state started by a newer action.
    private var suggestionsJob: Job? = null

    internal var pendingJob: Job? = null

    // Correction choice of the last full search. Later tab loads and buildUrl reuse it, and new
    // typed input resets it to false.
    private var ignoreCorrection: Boolean = false

    val userEventCallback: (UserEvent) -> Unit = UserEventHandler(this)

    // setState emits here and also records the content kind for restoration.
    // setFullScreenLoadingStateForScreenType writes through update instead and records nothing.
    internal val _uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(SearchUiState())
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    private val _eventsFlow: MutableSharedFlow<SearchEvents> = MutableSharedFlow()
    val events: SharedFlow<SearchEvents> = _eventsFlow.asSharedFlow()

    // replay = 1 lets a collector that subscribes later still receive the last event.
    // onEventsForComposeConsumed emits null to overwrite the replayed value, and filterNotNull
    // hides that null from collectors.
    private val _eventsForComposeFlow: MutableSharedFlow<SearchEvents?> = MutableSharedFlow(replay = 1)
    val eventsForCompose: Flow<SearchEvents> = _eventsForComposeFlow.filterNotNull()

    // This flow has no replay and no buffer: emit suspends until current collectors take the
    // effect, and an effect sent while nobody collects is lost.
    private val _uiEffectFlow: MutableSharedFlow<UiEffect> = MutableSharedFlow()
    val uiEffectFlow: SharedFlow<UiEffect> = _uiEffectFlow.asSharedFlow()

    // Shown after the history entries whenever the empty-query hint list is built.
    internal var popularHints: List<DelegateAdapterItem> = listOf()

    // Latest load job for each screen. canLoadNextPage treats a missing or still active job as
    // unable to page, and new typed input cancels every entry.
    internal val searchJobsMap: MutableMap<SearchTypeScreen, Job> = mutableMapOf()

    // Accumulated response for each screen. Later pages are merged into it with
    // copyWithAdditionSearchResult, and its nextPage gives loadMore its offset.
    internal val searchResultsForScreensMap: MutableMap<SearchTypeScreen, SearchResponse> = mutableMapOf()

    // Facets for each screen. Every response replaces them and fast filter clicks edit them;
    // getChosenFilters reads the selected values from here.
    internal val allFiltersListScreensMap: MutableMap<SearchTypeScreen, FacetsList> = mutableMapOf()

    // Size of the first page of a screen, recorded by sendSearchResultAnalytics at offset 0; page
    // view analytics use it as the page size.
    private val itemCountsByScreen: MutableMap<SearchTypeScreen, Int> = mutableMapOf()
    // Offsets already reported in page view analytics for each screen, so scrolling past the same
    // page start reports it only once.
    private val loadedPageOffsetsByScreen: MutableMap<SearchTypeScreen, Set<Int>> = mutableMapOf()

    // Identifier sent with analytics. It is replaced on each loadDataForAQuery so that all events
    // of one search share it.
    private var searchRequestId: String = UUID.randomUUID().toString()

    // The pending request is read synchronously here, before the collector for later requests is
    // launched. When one is present, it replaces the initial state decision.
    init {
        viewModelScope.launch(block = FilterableSearchViewModelGetPopularSuggestionsClosure(this))

        val pending = consumePendingSearchRequestUseCase()
        if (pending != null) {
            applyPendingSearchRequest(pending)
        } else {
            viewModelScope.launch(
                coroutineDispatcherProvider.io(),
                block = FilterableSearchViewModelDecideInitialStateClosure(this)
            )
        }

        viewModelScope.launch(block = FilterableSearchViewModelCollectPendingSearchRequestsClosure(this))

        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelCollectSearchHistoryChangesClosure(this)
        )

        // Global listeners watch every event source. Removing all interceptors first leaves the
        // one added below as the only interceptor on the handler.
        globalListenersHolder.watch(EventSource.entries)
        viewModelScope.launch(block = FilterableSearchViewModelEnableGlobalListenersClosure(this))
        userEventsHandler.removeAllInterceptors()
        userEventsHandler.addInterceptor(object : UserEventInterceptor {
            override fun intercept(
                event: UserEvent,
                sourceInternal: SourceInternal?,
                isFromMyBooks: Boolean
            ) {
                // User events are tracked only while a tab is selected, together with that tab's
                // title string, the original query and the current request id.
                getChosenTabOrNull(_uiState.value.searchTabsState)?.let {
                    searchAnalyticsWrapper.trackUserEvent(
                        event,
                        getOriginalQuery(),
                        searchRequestId,
                        sourceInternal,
                        resourcesProvider.getString(
                            it.searchTabTitle
                        )
                    )
                }
            }
        })
        libraryManagerDependency.addDelegate(this)
        ltDomainHelper.addDelegate(this)
    }

    // Each preset filter becomes a SWITCH facet on ALL_BOOKS holding one selected value, so
    // getChosenFilters includes it in the first request. forceDataLoading makes the search run
    // even when results are already shown.
    internal fun applyPendingSearchRequest(request: PendingSearchRequest) {
        allFiltersListScreensMap.clear()
        if (request.presetFilters.isNotEmpty()) {
            allFiltersListScreensMap[SearchTypeScreen.ALL_BOOKS] = FacetsList(
                request.presetFilters.map { preset ->
                    Facet(
                        preset.name,
                        FacetType.SWITCH,
                        "",
                        listOf(
                            FacetData(
                                preset.value,
                                0,
                                true,
                                "",
                                preset.name
                            )
                        ),
                        null,
                        null
                    )
                }
            )
        }
        loadDataForAQuery(query = request.query, forceDataLoading = true)
    }

    // All three conditions must hold: the cached response has more pages (nextPage != -1, and no
    // cache also counts as true), the last job exists and has finished, and no error footer is
    // shown. A screen that never started a load has no job, so the result is false for it.
    internal fun canLoadNextPage(screen: SearchTypeScreen): Boolean {
        return (searchResultsForScreensMap[screen]?.nextPage != -1)
                && (searchJobsMap[screen]?.isActive?.not() ?: false)
                && !getScreenItems(screen).any { it is LoadingErrorListFooterDelegateAdapterItem }
    }

    // An index past the visible tabs gives null rather than throwing.
    internal fun getChosenTabOrNull(tabData: SearchTabsState): SearchTypeScreen? =
        tabData.tabs.getOrNull(tabData.currentTabIndex)?.first

    // Flattens all facets, keeps the selected values and turns each into a query pair. An unknown
    // screen or null facets give an empty list.
    internal fun getChosenFilters(screen: SearchTypeScreen): List<FilterQuery> =
        allFiltersListScreensMap[screen]?.facets
            ?.flatMap { it.data }
            ?.filter { it.isSelected }
            ?.map { FilterQuery(it.queryName.toString(), it.value) }
            ?: emptyList()

    // Returns only the TilesBookItem entries of the ALL_BOOKS list, and null when that screen has
    // no content.
    internal fun getCurrentTileBookItems(): List<TilesBookItem>? =
        getMainContentData().results[SearchTypeScreen.ALL_BOOKS]?.data?.mapNotNull { it as? TilesBookItem }

    // Falls back to DASHBOARD when nothing was saved.
    internal fun getLastSearchStateContent(): EnumForContentStateRestoration =
        savedStateHandle.get<EnumForContentStateRestoration>("KEY_LAST_STATE_CONTENT")
            ?: EnumForContentStateRestoration.DASHBOARD

    // Takes at most five entries from the current history value.
    internal fun getSearchHistoryItems() =
        getSearchHistoryItemsUseCase().value.take(5).map { SearchHistoryItem(it) }

    // A safe mode refresh is handled at once: the ALL_BOOKS cache is dropped, and only while
    // results are shown does the list switch to full-screen progress and reload. Every other event
    // is handled in a coroutine on the IO dispatcher.
    internal fun handleGlobalEvent(event: GlobalEvent) {
        if (event is SafeModeStateChangedEvent.NeedRefresh) {
            val screen = SearchTypeScreen.ALL_BOOKS
            searchResultsForScreensMap.remove(screen)
            if (_uiState.value.content is MainSearchContent.Data) {
                setFullScreenLoadingStateForScreenType()
                refreshResultsWithNewFiltersForAScreenType(screen)
            }
            return
        }
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelHandleGlobalEventClosure(this, event)
        )
    }

    // Merges a page into the cache, takes the response facets, saves the query to history and
    // rebuilds the tab state and that screen's items.
    internal suspend fun handleSuccessForScreenType(response: SearchResponse, screen: SearchTypeScreen) {
        searchResultsForScreensMap[screen] =
            searchResultsForScreensMap[screen]?.copyWithAdditionSearchResult(response) ?: response
        allFiltersListScreensMap[screen] = response.facetsList
        saveSearchHistoryItemScenario(response.searchQuery)
        // With a correction, the field shows fixedQuery and the original key holds sourceQuery.
        // Without one, the original key becomes empty, so getOriginalQuery falls back to the
        // entered text. For example, typing "harry poter" corrected to "harry potter" leaves the
        // field at "harry potter" and sends "harry poter" to analytics.
        savedStateHandle["KEY_CURRENT_USER_ENTERED_QUERY"] =
            response.correctionInfo?.fixedQuery ?: getUserEnteredQuery()
        savedStateHandle["KEY_CURRENT_ORIGINAL_QUERY"] = response.correctionInfo?.sourceQuery ?: ""
        val currentState = _uiState.value
        // Places the cursor at the end of the text.
        val query = TextFieldValue(
            text = getUserEnteredQuery(),
            selection = TextRange(getUserEnteredQuery().length)
        )
        val currentDataState = getMainContentData()
        val newResults = getScreenResults().toMutableMap()
        // The items are the screen's current list plus the converted new page, so the same call
        // serves first loads and appended pages.
        val items = createDataForScreenTypeWithNewResult(screen, response)
        newResults[screen] = ChildSearchResultContent(createFiltersUiStateWithNewResult(response), items)
        val newDataState = currentDataState.copy(results = newResults)
        // Tabs are rebuilt because the ALL_BOOKS counters may have changed.
        setState(currentState.copy(query, buildTabsState(), newDataState))
    }

    internal fun createFiltersUiStateWithNewResult(results: SearchResponse): FiltersUiState {
        // Counts selected values across all facets; null facets count as 0.
        val appliedFiltersCount: Int = results.facetsList.facets?.flatMap {
            it.data
        }?.count { it.isSelected } ?: 0

        // Fast facets become chips with the same selection state; null gives no chips.
        val fastFacets: List<FastFilterItem> = results.facetsList.fastFacets?.map {
            FastFilterItem(
                it.queryName,
                it.title,
                it.isSelected,
                it.value,
                null
            )
        } ?: listOf()

        return FiltersUiState(fastFacets, appliedFiltersCount)
    }

    private suspend fun createDataForScreenTypeWithNewResult(
        screen: SearchTypeScreen,
        results: SearchResponse
    ): List<DelegateAdapterItem> {
        // Progress placeholders are dropped before the new page is appended.
        val allItems = getScreenItems(screen).filter {
            it !is LoadMoreProgressDelegateAdapterItem
                    && it !is FullScreenLoadingProgressAdapterItem
        }
        val correctionItem = results.correctionInfo
        // Conversion uses the screen name as the source, along with the current safe mode and
        // draft rebranding flags.
        val converted = adapterItemsConverter.makeAdapterItems(
            correctionItem,
            results.data,
            screen.name,
            this,
            AdapterItemsConverter.Configuration(true, false),
            getIsSafeModeUnspecifiedOrEnabledUseCase(),
            isDraftRebrandingEnabledUseCase()
        )
        // A correction item is only added when the screen doesn't show one yet
        return allItems + converted.filter {
            if (it is SearchCorrectionItem) {
                allItems.none { it is SearchCorrectionItem }
            } else {
                true
            }
        }
    }

    // Emits first, then stores the content kind under KEY_LAST_STATE_CONTENT for
    // getLastSearchStateContent.
    internal suspend fun setState(value: SearchUiState) {
        _uiState.emit(value)
        val rawValue = value.content.getEnumValueForStateRestoration()
        savedStateHandle["KEY_LAST_STATE_CONTENT"] = rawValue
    }

    // Runs in a new coroutine, so the state changes after this method returns. History entries
    // come first, then popular hints.
    internal fun setStateForEmptyQuery() {
        viewModelScope.launch {
            val newState = SearchUiState(
                content = MainSearchContent.SearchWithHistoryAndPopularHints(
                    buildList {
                        addAll(getSearchHistoryItems())
                        addAll(popularHints)
                    }
                )
            )
            setState(newState)
        }
    }

    // A failed first page (offset 0) replaces the list with a full-screen error. A failed later
    // page keeps the items and adds an error footer.
    internal suspend fun setErrorStateForSearchTypeScreen(offset: Int, screen: SearchTypeScreen) {
        if (offset == 0) {
            setInitialLoadErrorStateForScreenType(screen)
        } else {
            setLoadingMoreErrorStateForScreenType(screen)
        }
    }

    internal suspend fun setInitialLoadErrorStateForScreenType(screen: SearchTypeScreen) {
        val currentState = _uiState.value
        val currentDataState = getMainContentData()
        val newResults = getScreenResults().toMutableMap().apply {
            this[screen] = ChildSearchResultContent(data = listOf(FullScreenLoadingErrorAdapterItem))
        }
        val newDataState = currentDataState.copy(
            results = newResults
        )
        setState(
            currentState.copy(
                content = newDataState
            )
        )
    }

    // Progress items and any earlier error footer are removed first, so repeated failures leave a
    // single footer at the end.
    internal suspend fun setLoadingMoreErrorStateForScreenType(type: SearchTypeScreen) {
        val currentState = _uiState.value
        val currentDataState =
            getMainContentData()
        val newDataMap = getScreenResults().toMutableMap().apply {
            val activeItems = getScreenItems(type).filter {
                it !is LoadMoreProgressDelegateAdapterItem
                        && it !is FullScreenLoadingProgressAdapterItem
                        && it !is LoadingErrorListFooterDelegateAdapterItem
            }
            this[type] = ChildSearchResultContent(
                data = activeItems + listOf(LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR))
            )
        }
        val newDataState = currentDataState.copy(
            results = newDataMap
        )
        setState(
            currentState.copy(
                content = newDataState
            )
        )
    }

    // Keeps the screen's filters state, drops any error footer and appends the load-more progress
    // item.
    internal suspend fun setLoadingMoreStateForScreenType(type: SearchTypeScreen) {
        val currentState = _uiState.value
        val currentDataState =
            getMainContentData()

        val newDataMap = getScreenResults().toMutableMap().apply {
            val activeDataState = getScreenContent(type)
            val itemsWithoutErrorStateFooter =
                getScreenItems(type).filter { it !is LoadingErrorListFooterDelegateAdapterItem }
            this[type] = activeDataState.copy(data = itemsWithoutErrorStateFooter + LoadMoreProgressDelegateAdapterItem())
        }

        val newDataState = currentDataState.copy(
            results = newDataMap
        )

        setState(
            currentState.copy(
                content = newDataState
            )
        )
    }

    internal suspend fun mapBookForLibraryStatusChange(
        bookItem: BookItem,
        bookId: Long
    ): BookItem {
        // When the use case returns null, the book keeps its previous info.
        val domain = getListBookItemUseCase(bookId)
        return bookItem.copy(
            bookInfoDomain = domain ?: bookItem.bookInfoDomain
        )
    }

    internal suspend fun sendEffect(effect: UiEffect) {
        _uiEffectFlow.emit(effect)
    }

    internal fun sendFilterClickEvent(item: FastFilterItem) {
        // The first argument is the state after the click, the opposite of the chip's current
        // isSelected.
        filtersAnalytics.sendFilterClickEvent(
            !item.isSelected,
            item.queryName,
            item.value,
            getOriginalQuery(),
            SourceInternal.Search.nameParam
        )
    }

    internal suspend fun sendSearchResultAnalytics(
        response: SearchResponse,
        query: String,
        screen: SearchTypeScreen,
        offset: Int
    ) {
        // Empty-result tracking applies to the first page only, while the campaign starts for any
        // non-empty page.
        if (offset == 0 && response.data.isEmpty()) {
            searchAnalytics.trackEmptyResult(searchRequestId, response.searchQuery)
            searchAnalyticsOld.trackEmptySearchTab(query, screen.toString())
        }
        if (response.data.isNotEmpty()) {
            startCampaignUseCase(IxreNiaCampaign.SearchResultView)
        }
        // Only the first page records the page size and sends the initial page view with offset
        // -1.
        if (offset != 0) return
        itemCountsByScreen[screen] = response.data.size
        val items = createDataForScreenTypeWithNewResult(screen, response)
        sendSearchResultAnalyticsForPage(response, screen, items, -1)
    }

    // Applies modified tile contents to ALL_BOOKS by hubId and keeps the list order. The list is
    // rebuilt as correction items followed by tiles, and the screen's filters state is kept.
    internal suspend fun updateStateForEventResult(result: EventHandledResult) {
        val tileItems = getCurrentTileBookItems() ?: return
        val itemsByHubId = tileItems.associateBy { it.artContent.hubId }.toMutableMap()
        val correctionItems = getScreenItems(SearchTypeScreen.ALL_BOOKS).filterIsInstance<SearchCorrectionItem>()
        for (content in result.modifiedItems) {
            val item = itemsByHubId[content.hubId]
            if (item != null) {
                itemsByHubId[content.hubId] = item.copy(content)
            }
        }
        val currentState = _uiState.value
        val currentDataState = getMainContentData()
        val newResults = getScreenResults().toMutableMap()
        val screen = SearchTypeScreen.ALL_BOOKS
        val items: List<DelegateAdapterItem> = correctionItems + itemsByHubId.values.toList()
        val filtersUiState = getScreenContent(screen).filtersUiState
        newResults[screen] = ChildSearchResultContent(filtersUiState, items)
        setState(currentState.copy(content = currentDataState.copy(results = newResults)))
    }

    // Reads the filters state before the facets change, then toggles the facet and the chip that
    // carry the clicked title and shows full-screen progress. It does not start the reload itself.
    internal suspend fun updateStateForScreenTypeOnFastFilterClick(
        item: FastFilterItem,
        screen: SearchTypeScreen
    ) {
        val filtersUiState = getScreenContent(screen).filtersUiState
        updateFacetListForScreenType(item, screen)
        val currentState = _uiState.value
        val currentDataState = getMainContentData()
        val newResults = getScreenResults().toMutableMap()
        val content = getScreenContent(screen)
        val loadingItems = listOf(FullScreenLoadingProgressAdapterItem)
        val fastFilters = filtersUiState.fastFilters.map {
            if (item.title == it.title) it.copy(isSelected = !it.isSelected) else it
        }
        newResults[screen] = content.copy(filtersUiState.copy(fastFilters = fastFilters), loadingItems)
        val newDataState = currentDataState.copy(results = newResults)
        setState(currentState.copy(searchTabsState = buildTabsState(), content = newDataState))
    }

    // Emitted on the UI dispatcher through the replaying compose events flow.
    private fun emitHideKeyboardEvent() {
        viewModelScope.launch(coroutineDispatcherProvider.ui()) {
            _eventsForComposeFlow.emit(
                SearchEvents.HideKeyBoard
            )
        }
    }

    private fun getScreenItems(searchTypeScreen: SearchTypeScreen) =
        getScreenContent(searchTypeScreen).data

    // Any non-Data content reads as an empty Data, so writers that copy from it start with no
    // results.
    private fun getMainContentData(): MainSearchContent.Data {
        return (_uiState.value.content as? MainSearchContent.Data) ?: MainSearchContent.Data()
    }

    private fun getScreenResults(): Map<SearchTypeScreen, ChildSearchResultContent> {
        return getMainContentData().results
    }

    // Every tab label uses the ALL_BOOKS counters. The saved selected position (default 0) both
    // colours the labels and becomes currentTabIndex.
    private fun buildTabsState(): SearchTabsState {
        val allBooksCount = searchResultsForScreensMap[SearchTypeScreen.ALL_BOOKS]
        val counter = allBooksCount?.counter ?: CounterInfoDomain()
        val currentSelectedTabPosition: Int = savedStateHandle.get<Int>(
            "KEY_CURRENT_SELECTED_TAB_POSITION"
        ) ?: 0
        val tabs = filterableSearchTabsProvider.getTabs(
            counter,
            currentSelectedTabPosition
        )

        return SearchTabsState(
            tabs = tabs,
            currentTabIndex = savedStateHandle.get<Int>("KEY_CURRENT_SELECTED_TAB_POSITION") ?: 0
        )
    }

    // The position is saved before buildTabsState so the labels are coloured for the new
    // selection. Analytics run only if that position maps to a visible tab.
    fun onTabPositionChange(position: Int) {
        viewModelScope.launch {
            setCurrentSelectedTabPosition(position)
            val searchTabsState = buildTabsState()
            setState(uiState.value.copy(searchTabsState = searchTabsState))
            val chosenTab = getChosenTabOrNull(searchTabsState) ?: return@launch
            searchAnalytics.trackTabClick(chosenTab.analyticsTabId)
        }
    }

    internal fun setCurrentSelectedTabPosition(tabIndex: Int) {
        savedStateHandle["KEY_CURRENT_SELECTED_TAB_POSITION"] = tabIndex
    }

    internal fun setCurrentUserEnteredOrCorrectedQuery(query: String) {
        savedStateHandle["KEY_CURRENT_USER_ENTERED_QUERY"] = query
    }

    // Always targets ALL_BOOKS and keeps its filters state. Writing through update skips the saved
    // content kind that setState records.
    internal fun setFullScreenLoadingStateForScreenType() {
        _uiState.update { state ->
            val currentDataState =
                getMainContentData()
            val currentResultsMap =
                getScreenResults().toMutableMap()
            currentResultsMap[SearchTypeScreen.ALL_BOOKS] = getScreenContent(SearchTypeScreen.ALL_BOOKS).copy(
                data = listOf(FullScreenLoadingProgressAdapterItem)
            )
            state.copy(
                searchTabsState = buildTabsState(),
                content = currentDataState.copy(results = currentResultsMap)
            )
        }
    }

    // Returns empty content when the screen has no entry.
    private fun getScreenContent(screen: SearchTypeScreen): ChildSearchResultContent {
        val content = getScreenResults()[screen]
        return content ?: ChildSearchResultContent()
    }

    // Loads when the screen has no content yet or only shows the loading error
    internal fun shouldLoadInitialDataForScreenType(screen: SearchTypeScreen): Boolean {
        if (findScreenContent(screen) != null
            && findScreenContent(screen)?.data?.firstOrNull { it is FullScreenLoadingErrorAdapterItem } == null
        ) {
            return false
        }
        // Even then, nothing loads unless the main content is a Data state.
        return _uiState.value.content is MainSearchContent.Data
    }

    private fun findScreenContent(screen: SearchTypeScreen): ChildSearchResultContent? =
        (_uiState.value.content as? MainSearchContent.Data)?.results?.get(screen)

    // Defaults are read at call time: the saved entered query, no forced load and no correction
    // override. Unless forced, nothing happens while results are already shown. Otherwise the
    // state is replaced by a fresh one in Loading, which also resets tabs and results.
    fun loadDataForAQuery(
        query: String = getUserEnteredQuery(),
        forceDataLoading: Boolean = false,
        ignoreCorrection: Boolean = false
    ) {
        this.ignoreCorrection = ignoreCorrection
        suggestionsJob?.cancel()
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val alreadyHasData = uiState.value.content is MainSearchContent.Data
            if (alreadyHasData && !forceDataLoading) return@launch
            // The query is stored untrimmed for the field, while the request uses the trimmed
            // text.
            setCurrentUserEnteredOrCorrectedQuery(query)
            setState(
                SearchUiState(
                    query = TextFieldValue(
                        text = getUserEnteredQuery(),
                        selection = TextRange(getUserEnteredQuery().length)
                    ),
                    content = MainSearchContent.Loading
                )
            )
            // A new request id is created for each search, before the load, so its analytics carry
            // it.
            searchRequestId = UUID.randomUUID().toString()
            loadResultForASearchScreenType(
                searchTypeScreen = SearchTypeScreen.ALL_BOOKS,
                query = query.trim(),
                ignoreCorrection = ignoreCorrection
            )
        }
    }

    // Defaults reuse the original query and the remembered correction choice, at offset 0. A new
    // job replaces the map entry without cancelling the previous one.
    private fun loadResultForASearchScreenType(
        searchTypeScreen: SearchTypeScreen,
        query: String = getOriginalQuery(),
        ignoreCorrection: Boolean = this.ignoreCorrection,
        offset: Int = 0
    ) {
        val job = viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelLoadResultForASearchScreenTypeClosure(
                this,
                searchTypeScreen,
                offset,
                query,
                ignoreCorrection
            )
        )
        searchJobsMap[searchTypeScreen] = job
    }

    // Sets every facet value whose title matches the chip to the opposite of the chip's state
    // before the click. When the chip is the subscription filter, values of that facet follow it
    // too. If the chip was unselected, the matching values become selected.
    internal fun updateFacetListForScreenType(item: FastFilterItem, screenType: SearchTypeScreen) {
        val facetsList =
            allFiltersListScreensMap[screenType] ?: FacetsList()
        val facets = facetsList.facets?.map {
            it.copy(data = it.data.map { facetData ->
                val newFacetData = if (facetData.title != item.title) {
                    if (facetData.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS
                        && item.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS.toString()
                    ) {
                        facetData.copy(isSelected = !item.isSelected)
                    } else {
                        facetData
                    }
                } else {
                    facetData.copy(isSelected = !item.isSelected)
                }
                newFacetData
            })
        } ?: listOf()
        allFiltersListScreensMap[screenType] = facetsList.copy(
            facets = facets
        )
    }

    // The next offset is the cached nextPage, or 0 when nothing is cached. forceLoading skips
    // canLoadNextPage, which is false while an error footer is shown.
    fun loadMore(
        searchTypeScreen: SearchTypeScreen,
        forceLoading: Boolean = false
    ) {
        viewModelScope.launch {
            if (!canLoadNextPage(searchTypeScreen) && !forceLoading) return@launch
            setLoadingMoreStateForScreenType(searchTypeScreen)
            loadResultForASearchScreenType(
                searchTypeScreen = searchTypeScreen,
                offset = searchResultsForScreensMap[searchTypeScreen]?.nextPage ?: 0
            )
        }
    }

    // Shows full-screen progress and loads only when shouldLoadInitialDataForScreenType allows it.
    // The initial page view analytics for a cached response are sent in either case.
    fun loadInitialDataForAScreenTypeIfNeeded(searchTypeScreen: SearchTypeScreen) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            if (shouldLoadInitialDataForScreenType(searchTypeScreen)) {
                (uiState.value.content as? MainSearchContent.Data)?.let { currentData ->
                    val currentState = uiState.value
                    val newResults = currentData.results.toMutableMap().apply {
                        this[searchTypeScreen] = ChildSearchResultContent(data = listOf(FullScreenLoadingProgressAdapterItem))
                    }
                    setState(
                        currentState.copy(
                            searchTabsState = buildTabsState(),
                            content = currentData.copy(results = newResults)
                        )
                    )
                }
                loadResultForASearchScreenType(
                    searchTypeScreen = searchTypeScreen
                )
            }
            searchResultsForScreensMap[searchTypeScreen]?.let {
                sendSearchResultAnalyticsForPage(it, searchTypeScreen, getScreenItems(searchTypeScreen), -1)
            }
        }
    }

    // Only BookItem entries with the matching hubId are refreshed; everything else is kept as is.
    private suspend fun mapSearchResultBookForLibraryStatusChange(
        results: SearchResponse,
        bookId: Long
    ): SearchResponse {
        val newData = results.data.map {
            when (it) {
                is BookItem -> {
                    if (it.hubId == bookId) {
                        mapBookForLibraryStatusChange(it, bookId)
                    } else {
                        it
                    }
                }

                else -> it
            }
        }
        return results.copy(data = newData)
    }

    // Cancels the running job and clears the cache, so the reload starts from offset 0 instead of
    // merging into old pages.
    internal fun refreshResultsWithNewFiltersForAScreenType(searchTypeScreen: SearchTypeScreen) {
        searchJobsMap[searchTypeScreen]?.cancel()
        searchResultsForScreensMap.remove(searchTypeScreen)
        loadResultForASearchScreenType(searchTypeScreen)
    }

    fun sendRequestFocusEvent() {
        viewModelScope.launch {
            _eventsForComposeFlow.emit(
                SearchEvents.RequestFocus
            )
        }
    }

    fun setDashboardState() {
        viewModelScope.launch {
            setState(
                uiState.value.copy(
                    content = MainSearchContent.Dashboard
                )
            )
        }
    }

    // Returns an empty string when nothing was saved.
    internal fun getUserEnteredQuery(): String {
        return savedStateHandle.get<String>("KEY_CURRENT_USER_ENTERED_QUERY") ?: ""
    }

    // The list from the filters screen replaces the ALL_BOOKS facets before the reload.
    fun onNewFiltersListReceived(facetsList: FacetsList) {
        viewModelScope.launch {
            allFiltersListScreensMap[SearchTypeScreen.ALL_BOOKS] = facetsList
            setFullScreenLoadingStateForScreenType()
            refreshResultsWithNewFiltersForAScreenType(SearchTypeScreen.ALL_BOOKS)
        }
    }

    // The URL uses the original query, the full set of book types, offset 0 and the current
    // correction choice.
    fun buildUrl(): String {
        return filterableSearchUrlBuilder.buildUrl(
            getOriginalQuery(),
            ALL_BOOKS_TYPES,
            0,
            null,
            ignoreCorrection
        )
    }

    // A saved original such as "harry poter" is returned as is; an empty one falls back to the
    // entered text.
    private fun getOriginalQuery(): String {
        val originalQuery = savedStateHandle.get<String>("KEY_CURRENT_ORIGINAL_QUERY") ?: ""
        return originalQuery.ifEmpty { getUserEnteredQuery() }
    }

    // Does nothing until an ALL_BOOKS response is cached; the filters screen gets that response's
    // facets.
    fun onAllFiltersButtonClick() {
        val response = searchResultsForScreensMap[SearchTypeScreen.ALL_BOOKS] ?: return
        filtersNavigator.openFilters(
            buildUrl(),
            response.facetsList,
            SourceInternal.Search.nameParam
        )
    }

    // The field updates right away. If the text equals the stored query, for example when only the
    // selection moved, nothing else happens. A real change clears caches and filters, cancels
    // loads and resets the tab and the correction choice. It then shows history for blank text or
    // waits INPUT_DEBOUNCE_TIME. Because the next call cancels this job, only text left unchanged
    // for 300 ms fetches suggestions.
    fun loadSuggestionsForAQuery(query: TextFieldValue) {
        suggestionsJob?.cancel()
        suggestionsJob = viewModelScope.launch {
            setState(
                uiState.value.copy(
                    query = query
                )
            )
            if (query.text == getUserEnteredQuery()) return@launch
            searchResultsForScreensMap.clear()
            allFiltersListScreensMap.clear()
            for (entry in searchJobsMap) {
                entry.value.cancel()
            }
            setCurrentUserEnteredOrCorrectedQuery(query.text)
            ignoreCorrection = false
            setCurrentSelectedTabPosition(0)
            if (query.text.isBlank()) {
                setStateForEmptyQuery()
                return@launch
            }
            delay(INPUT_DEBOUNCE_TIME)
            loadSuggestionsForAQueryInternal(getUserEnteredQuery())
        }
    }

    // Reports the page starting at the first completely visible item, but only once a result is
    // cached and the screen has items.
    fun onItemsScroll(firstCompletelyVisibleItemIndex: Int, searchTypeScreen: SearchTypeScreen) {
        val searchResult = searchResultsForScreensMap[searchTypeScreen]
        val items = getScreenItems(searchTypeScreen)
        if (searchResult != null && items.isNotEmpty()) {
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                sendSearchResultAnalyticsForPage(searchResult, searchTypeScreen, items, firstCompletelyVisibleItemIndex)
            }
        }
    }

    // An offset of -1 re-sends the page starting at the last offset that was already reported
    private suspend fun sendSearchResultAnalyticsForPage(
        searchResults: SearchResponse,
        screenType: SearchTypeScreen,
        items: List<DelegateAdapterItem>,
        offset: Int
    ) {
        // Nothing is reported until the first page has recorded its size, or when that page was
        // empty.
        val pageSize = itemCountsByScreen[screenType] ?: return
        if (pageSize == 0) return
        val currentPageOffsets = loadedPageOffsetsByScreen.getOrDefault(screenType, emptySet())
        // A real offset that was already reported is skipped. -1 is never stored, so the initial
        // report can repeat.
        if (currentPageOffsets.contains(offset) && offset != -1) return
        val isInitialPage = offset == -1
        // For -1, the offset is the most recently added reported one, or 0 if none was reported.
        val actualOffset = if (isInitialPage) loadedPageOffsetsByScreen[screenType]?.lastOrNull() ?: 0 else offset
        val isPageStart = actualOffset % pageSize == 0
        val hasEnoughItems = items.size >= actualOffset + pageSize
        // Reports only at page starts with a full page loaded. With page size 20, offset 40 needs
        // at least 60 items, while offset 30 is skipped.
        if (!isPageStart || !hasEnoughItems) return

        if (!isInitialPage) {
            loadedPageOffsetsByScreen[screenType] = loadedPageOffsetsByScreen.getOrDefault(screenType, mutableSetOf()) + setOf(offset)
        }

        val slice = if (items.size >= actualOffset + pageSize) {
            items.subList(actualOffset, actualOffset + pageSize)
        } else {
            emptyList()
        }

        // A missing counter reports zeros.
        val countersInfo = SearchResultCount(
            searchResults.counter?.total ?: 0,
            searchResults.counter?.textBookCount ?: 0,
            searchResults.counter?.audiobookCount ?: 0,
            searchResults.counter?.personCount ?: 0,
            searchResults.counter?.collectionCount ?: 0,
            searchResults.counter?.seriesCount ?: 0,
            searchResults.counter?.podcastCount ?: 0,
            searchResults.counter?.genreCount ?: 0,
            searchResults.counter?.tagCount ?: 0
        )

        val correctedQueryFlag = searchResults.correctionInfo != null
        val recsString = slice.map { it.id().toString() }.joinToString(",")
        // Gives a 1-based page number: offset 40 with page size 20 gives page 3.
        val pageLoaded = itemCountsByScreen[screenType]?.let { count ->
            val base = actualOffset / count
            if (actualOffset % count != 0) base + 2 else base + 1
        } ?: 0
        val tabResult = resourcesProvider.getString(screenType.searchTabTitle)
        // An item counts as branded when its promo id is present and non-zero. The flags become
        // one string of ones and zeros in item order.
        val brandedStatuses = slice.map { item ->
            val artContent = (item.content() as? ArtContent)
            val promoId = artContent?.bookInfo?.castToMiniBookDomain()?.promoData?.promoId
            (promoId != null && promoId != 0)
        }
        val brandedStatusesString = booleansToOneAndZeroSingleString(brandedStatuses)

        searchAnalytics.trackSearchResultsView(
            searchRequestId,
            searchResults.searchQuery,
            countersInfo,
            correctedQueryFlag,
            recsString,
            pageLoaded,
            tabResult,
            brandedStatusesString
        )
    }

    // Cancels tab loads and shows Loading, then shows either Error on failure or the suggestion
    // list for the trimmed query.
    internal suspend fun loadSuggestionsForAQueryInternal(query: String) {
        for (entry in searchJobsMap) {
            entry.value.cancel()
        }
        setState(
            uiState.value.copy(
                content = MainSearchContent.Loading
            )
        )
        when (val response = getSearchSuggestionsUseCase(query.trim())) {
            is Either.Left -> {
                setState(
                    _uiState.value.copy(
                        content = MainSearchContent.Error
                    )
                )
            }

            is Either.Right -> {
                val currentState = _uiState.value
                setState(
                    currentState.copy(
                        content = MainSearchContent.SearchWithSuggestionsForQuery(
                            response.value.map { SearchSuggestItem(it) }
                        )
                    )
                )
            }
        }
    }

    // Removes the registrations made in init.
    override fun onCleared() {
        super.onCleared()
        libraryManagerDependency.removeDelegate(this)
        ltDomainHelper.removeDelegate(this)
    }

    // The hint list is rebuilt only while it is on screen.
    override fun onDeleteItemClick(item: SearchHistoryItem) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            removeSearchHistoryItemScenario(
                item.text
            )
            val isSearchTitleStateAvailable = uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints
            if (isSearchTitleStateAvailable) {
                setStateForEmptyQuery()
            }
        }
    }

    // Both domain callbacks rebuild the hint list when it is shown.
    override fun onDomainChanged() {
        val isSearchTitleStateAvailable = _uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints
        if (isSearchTitleStateAvailable) {
            setStateForEmptyQuery()
        }
    }

    override fun onDomainNotChanged() {
        val isSearchTitleStateAvailable = _uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints
        if (isSearchTitleStateAvailable) {
            setStateForEmptyQuery()
        }
    }

    // Overwrites the replayed event so that a new collector does not receive it again.
    fun onEventsForComposeConsumed() {
        viewModelScope.launch { _eventsForComposeFlow.emit(null) }
    }

    fun onFastFilterClick(fastFilterItem: FastFilterItem, searchTypeScreen: SearchTypeScreen) {
        viewModelScope.launch(
            block = FilterableSearchViewModelOnFastFilterClickClosure(this, fastFilterItem, searchTypeScreen)
        )
    }

    // Reruns the search for the source query with the correction ignored, forced past the check
    // for already shown data.
    override fun onIgnoreCorrectionItemClicked(correctionInfo: SearchCorrectionInfo, position: Int) {
        loadDataForAQuery(
            query = correctionInfo.sourceQuery,
            forceDataLoading = true,
            ignoreCorrection = true
        )
        searchAnalytics.trackGenuineRequestClick(searchRequestId, correctionInfo.sourceQuery)
    }

    // Gaining focus on the dashboard shows history and popular hints; other states stay as they
    // are.
    fun onInputFocusGained() {
        viewModelScope.launch {
            val content = _uiState.value.content
            if (content is MainSearchContent.Dashboard) {
                val currentState = uiState.value
                val items = buildList {
                    addAll(getSearchHistoryItems())
                    addAll(popularHints)
                }
                setState(
                    currentState.copy(
                        content = MainSearchContent.SearchWithHistoryAndPopularHints(items)
                    )
                )
            }
        }
    }

    // Filters are cleared so the new query starts unfiltered, and the keyboard hides after the
    // load starts.
    override fun onItemClick(item: SearchHistoryItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(query = item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionHistoryClick(item.text)
        emitHideKeyboardEvent()
    }

    override fun onItemClicked(absoluteItemPosition: Int, item: SearchSuggestItem) {
        allFiltersListScreensMap.clear()
        // Read before the new load replaces the saved query, so analytics get the text that
        // produced the suggestion.
        val typedQuery = getOriginalQuery()
        loadDataForAQuery(query = item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionClick(typedQuery, item.text, absoluteItemPosition)
        emitHideKeyboardEvent()
    }

    override fun onItemClicked(item: SearchSuggestPopularItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(query = item.text, forceDataLoading = true)
        searchSuggestAnalytics.onSuggestionPopularSearchClick(item.text)
        emitHideKeyboardEvent()
    }

    override fun onNoveltyDoorClick() {
        val source = SourceInternal.Search
        appNavigator.openNoveltyFragment(source)
        searchAnalytics.sendNewBannerClickEvent()
        searchAnalytics.sendVitrinaView(
            "homepage_books_new",
            resourcesProvider.getString(R.string.novelty_tab),
            source
        )
    }

    // Returning to the screen while history hints are shown goes back to the dashboard.
    fun onScreenRevisited() {
        if (uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints) {
            setDashboardState()
        }
    }

    fun pauseBook() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            pauseAudioBookUseCase()
        }
    }

    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) { }

    // Nothing happens without a cached ALL_BOOKS response. Otherwise the changed book gets fresh
    // info, and the screen's filters state and tabs are rebuilt too.
    override fun requestStatusDidChange(bookId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            val data = searchResultsForScreensMap[SearchTypeScreen.ALL_BOOKS] ?: return@launch
            val mappedData = mapSearchResultBookForLibraryStatusChange(data, bookId)
            searchResultsForScreensMap[SearchTypeScreen.ALL_BOOKS] = mappedData
            // Items are rebuilt from the mapped copy, which also goes to the cache.
            val items = adapterItemsConverter.makeAdapterItems(
                mappedData.correctionInfo,
                mappedData.data,
                "ALL_BOOKS",
                this@FilterableSearchViewModel,
                AdapterItemsConverter.Configuration(true, false),
                getIsSafeModeUnspecifiedOrEnabledUseCase(),
                isDraftRebrandingEnabledUseCase()
            )
            val currentState = _uiState.value
            val currentDataState = getMainContentData()
            val rssMap = getScreenResults().toMutableMap().apply {
                this[SearchTypeScreen.ALL_BOOKS] = ChildSearchResultContent(
                    createFiltersUiStateWithNewResult(mappedData),
                    items
                )
            }
            setState(
                currentState.copy(
                    searchTabsState = buildTabsState(),
                    content = currentDataState.copy(results = rssMap)
                )
            )
        }
    }

    companion object {
        /**
         * Delay in milliseconds between the last keystroke and the suggestion request.
         */
        const val INPUT_DEBOUNCE_TIME = 300L
    }

}

const val NEED_FOCUS_ON_START =
    "FilterableSearchViewModelForAb.NEED_FOCUS_ON_START"

const val HAS_BEEN_REVISITED =
    "FilterableSearchViewModelForAb.HAS_BEEN_REVISITED"

const val HAS_BEEN_RESELECTED =
    "FilterableSearchViewModelForAb.HAS_BEEN_RESELECTED"
