/*
 * Holds the search screen state as one SearchUiState flow. Its content moves between the
 * dashboard, history and popular hints, suggestions for typed text, loading, error, and Data with
 * results for each tab. Typed text goes through loadSuggestionsForAQuery, which debounces and then
 * fetches suggestions. A chosen query goes through loadDataForAQuery and
 * loadResultForASearchScreenType, which keep one load job per tab. handleSuccessForScreenType
 * merges each loaded page into searchResultsForScreensMap and rebuilds the tab's adapter items.
 * Facet selections live in allFiltersListScreensMap. The entered and original queries, the
 * selected tab and the last content kind are kept in SavedStateHandle. Within this class, every
 * state change except setFullScreenLoadingStateForScreenType goes through setState.
 */
package ru.calvovel.search.ui.searhwithdashboard

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import java.util.UUID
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
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.player.shared.domain.usecase.PauseAudioBookUseCase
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
import ru.calvovel.search.R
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
import ru.calvovel.search.ui.AdapterItemsConverter
import ru.calvovel.search.ui.FilterableSearchTabsProvider
import ru.calvovel.search.ui.SearchEvents
import ru.calvovel.search.ui.SearchTypeScreen
import ru.calvovel.search.ui.searchTabTitle
import ru.calvovel.search.ui.analyticsTabId
import ru.calvovel.search.ui.EnumForContentStateRestoration

/**
 * Arguments key for a pending focus request; the fragment reads the same literal, so the two
 * strings must match.
 */
const val NEED_FOCUS_ON_START =
    "FilterableSearchViewModelForAb.NEED_FOCUS_ON_START"

/**
 * Acts as the callback for the suggestion adapters, the correction item, the library manager and
 * the domain helper. It registers with the last two in init and unregisters in onCleared.
 */
class FilterableSearchViewModelForAb(
    private val savedStateHandle: SavedStateHandle,
    internal val searchScenario: SearchScenario,
    private val appNavigator: AppNavigator,
    private val removeSearchHistoryItemScenario: RemoveSearchHistoryItemScenario,
    private val saveSearchHistoryItemScenario: SaveSearchHistoryItemScenario,
    private val searchAnalytics: SearchAnalytics,
    private val libraryManagerDependency: LibraryManagerDependency,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    internal val getPopularSearchListScenario: GetPopularSearchListScenario,
    private val getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val searchSuggestAnalytics: SearchSuggestAnalytics,
    internal val userEventsHandler: UserEventsHandler,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    internal val globalListenersHolder: GlobalListenersHolder,
    internal val globalEventsHandler: GlobalEventsHandler,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val startCampaignUseCase: StartCampaignUseCase,
    private val resourcesProvider: ResourceProvider,
    private val adapterItemsConverter: AdapterItemsConverter,
    internal val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    internal val getSearchHistoryItemsUseCase: GetSearchHistoryItemsUseCase,
    private val filtersNavigator: FiltersNavigator,
    private val filterableSearchTabsProvider: FilterableSearchTabsProvider,
    private val filterableSearchUrlBuilder: FilterableSearchUrlBuilder,
    private val filtersAnalytics: FiltersAnalytics,
    private val searchAnalyticsOld: SearchAnalyticsOld,
    private val ltDomainHelper: LTDomainHelper,
    private val pauseAudioBookUseCase: PauseAudioBookUseCase,
    private val isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase
) : ViewModel(),
    SearchSuggestHistoryAdapter.Callback,
    SearchSuggestAdapter.Callback,
    SearchSuggestPopularAdapter.Callback,
    SearchCorrectionItem.OnIgnoreCorrectionItemClickedListener,
    LibraryManagerDelegate,
    NoveltyDoorAdapter.NoveltyDoorClickListener,
    LTDomainHelper.AllStatesDomainDelegate {

    // The current typing job. A new keystroke cancels it, and so does loadDataForAQuery, so a
    // suggestion request still in flight cannot overwrite the loading or result state.
    private var suggestionsJob: Job? = null
    private var initialJob: Job? = null

    // The latest choice about ignoring the server's query correction. It is the default for
    // loadResultForASearchScreenType and buildUrl, and it is reset to false when new text is
    // typed.
    private var ignoreCorrection = false

    val userEventCallback: (UserEvent) -> Unit = UserEventCallback(this)

    private val _uiState = MutableStateFlow(SearchUiState())

    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    // Has no replay, so an event emitted while nothing collects is lost.
    private val _events = MutableSharedFlow<SearchEvents>()

    val events: SharedFlow<SearchEvents> = _events.asSharedFlow()

    // Replays the last event to late collectors. onEventsForComposeConsumed replaces it with null,
    // which filterNotNull hides, so a consumed event is not delivered again.
    private val _eventsForCompose = MutableSharedFlow<SearchEvents?>(replay = 1)
    val eventsForCompose: Flow<SearchEvents> = _eventsForCompose
        .filterNotNull()

    private val _uiEffect = MutableSharedFlow<UiEffect>()
    val uiEffectFlow: SharedFlow<UiEffect> = _uiEffect.asSharedFlow()

    // Appended after the history items when the input gains focus on the dashboard.
    internal var popularItems: List<DelegateAdapterItem> = emptyList()

    // Holds one load job per tab, replaced on each load. canLoadNextPage requires an entry whose
    // job has finished, so a tab with no job yet cannot page.
    internal val searchJobsMap: MutableMap<SearchTypeScreen, Job> = mutableMapOf()
    // Holds the merged response of all loaded pages per tab; a nextPage of -1 marks the last page.
    internal val searchResultsForScreensMap: MutableMap<SearchTypeScreen, SearchResponse> =
        mutableMapOf()
    // Holds the facet list per tab, whose isSelected flags are the chosen filters read by
    // getChosenFilters.
    internal val allFiltersListScreensMap: MutableMap<SearchTypeScreen, FacetsList> = mutableMapOf()

    // size of the first loaded page per screen, used as the page size for analytics
    private val resultCounts: MutableMap<SearchTypeScreen, Int> = mutableMapOf()
    // Stores the page start offsets already reported by trackSearchResults for each tab; the set
    // keeps insertion order, so lastOrNull is the most recent offset.
    private val loadedPageOffsets: MutableMap<SearchTypeScreen, Set<Int>> = mutableMapOf()

    // Starts the startup coroutines, watches every EventSource, installs the analytics interceptor
    // and registers this object as a library and domain delegate.
    init {
        viewModelScope.launch(block = FilterableSearchViewModelForAbGetPopularSuggestionsClosure(this))
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelForAbDecideInitialStateClosure(this)
        )
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelForAbCollectSearchHistoryChangesClosure(this)
        )

        globalListenersHolder.watch(EventSource.entries)

        viewModelScope.launch(block = FilterableSearchViewModelForAbEnableGlobalListenersClosure(this))

        // Drops any interceptor already on the shared handler, so user events are tracked only
        // through the one added below.
        userEventsHandler.removeAllInterceptors()

        userEventsHandler.addInterceptor(object : UserEventInterceptor {
            override fun intercept(
                event: UserEvent,
                sourceInternal: SourceInternal?,
                isFromMyBooks: Boolean
            ) {
                // Events are tracked only while the tab index points to an existing tab; each
                // report gets a fresh search id.
                getChosenTabOrNull(_uiState.value.searchTabsState)?.also { chosenTab ->
                    searchAnalyticsWrapper.trackUserEvent(
                        event,
                        getOriginalQuery(),
                        getSearchId(),
                        sourceInternal,
                        resourcesProvider.getString(chosenTab.searchTabTitle)
                    )
                }
            }
        })

        libraryManagerDependency.addDelegate(this)

        ltDomainHelper.addDelegate(this)
    }

    internal fun getUserEnteredQuery(): String {
        return savedStateHandle.get<String?>(KEY_CURRENT_USER_ENTERED_QUERY) ?: ""
    }

    // Returns the query the user typed before the server corrected it, or the entered query when
    // there was no correction. Example: the user types "harri poter" and the server fixes it to
    // "harry potter". The entered query becomes "harry potter", and this method returns "harri
    // poter".
    private fun getOriginalQuery(): String {
        val originalQuery = savedStateHandle.get<String?>(KEY_CURRENT_ORIGINAL_QUERY) ?: ""
        return originalQuery.ifEmpty {
            getUserEnteredQuery()
        }
    }

    // Applies changed book content to the ALL_BOOKS list and returns early when that tab has no
    // content. Items are matched by hubId; for duplicate hubIds the last item wins. The new list
    // is the correction items followed by the tile items in their original order, so other item
    // kinds, such as footers, are left out.
    internal suspend fun updateStateForEventResult(eventHandledResult: EventHandledResult) {

        val searchItemsMap = getCurrentTileBookItems()?.associateBy { it.artContent.hubId }
            ?.toMutableMap() ?: return

        val correctionDAI = getScreenItems(SearchTypeScreen.ALL_BOOKS)
            .filterIsInstance<SearchCorrectionItem>()

        eventHandledResult.modifiedItems.forEach { artContent ->
            searchItemsMap[artContent.hubId]?.let {
                val newItem = it.copy(artContent)
                searchItemsMap[artContent.hubId] = newItem
            }
        }

        val stateValue = _uiState.value

        val mainScreenContent =
            getMainContentData()

        val resultsContent = getResults().toMutableMap().apply {
            val items: List<DelegateAdapterItem> = correctionDAI + searchItemsMap.values.toList()
            put(
                SearchTypeScreen.ALL_BOOKS, ChildSearchResultContent(
                    filtersUiState = getContentForScreen(SearchTypeScreen.ALL_BOOKS).filtersUiState,
                    data = items
                )
            )
        }
        setState(
            stateValue.copy(content = mainScreenContent.copy(results = resultsContent))
        )
    }

    // Removes the delegates registered in init.
    override fun onCleared() {
        super.onCleared()
        libraryManagerDependency.removeDelegate(this)
        ltDomainHelper.removeDelegate(this)
    }

    // A safe-mode refresh drops the ALL_BOOKS cache. When results are shown, it shows full-screen
    // loading and reloads. Otherwise it calls loadInitialDataForAScreenTypeIfNeeded, which loads
    // nothing outside Data, so only the cache drop takes effect. Every other event is handled on
    // the IO dispatcher.
    internal fun handleGlobalEvent(event: GlobalEvent) {
        if (event is SafeModeStateChangedEvent.NeedRefresh) {
            searchResultsForScreensMap.remove(SearchTypeScreen.ALL_BOOKS)
            if (_uiState.value.content is MainSearchContent.Data) {
                setFullScreenLoadingStateForScreenType()
                refreshResultsWithNewFiltersForAScreenType(SearchTypeScreen.ALL_BOOKS)
            } else {
                loadInitialDataForAScreenTypeIfNeeded(SearchTypeScreen.ALL_BOOKS)
            }
            return
        }
        viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelForAbHandleGlobalEventClosure(this, event)
        )
    }

    // While hints are shown, both domain callbacks rebuild the empty-query state.
    override fun onDomainNotChanged() {
        if (_uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints)
            setStateForEmptyQuery()
    }

    override fun onDomainChanged() {
        if (_uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints)
            setStateForEmptyQuery()
    }

    // Paging is allowed only when four things hold: the tab has no cached response or nextPage is
    // not -1, it has a finished job, and its list has no error footer. Example: if nextPage is 3
    // and the job is done, the result is true; with an error footer it is false until loadMore is
    // forced.
    internal fun canLoadNextPage(screenTypeScreen: SearchTypeScreen): Boolean {
        val searchResponse = searchResultsForScreensMap[screenTypeScreen]
        //makes sure we not loading after last page
        if (searchResponse == null || searchResponse.nextPage != -1) {
            if (searchJobsMap[screenTypeScreen]?.isActive == false) {
                return getContentForScreen(screenTypeScreen).data.none {
                    it is LoadingErrorListFooterDelegateAdapterItem
                }
            }
        }
        return false
    }

    // Turns every selected facet value of the tab into a query pair; a tab without a facet list
    // gets an empty list.
    internal fun getChosenFilters(screenTypeScreen: SearchTypeScreen): List<FilterQuery> {
        return allFiltersListScreensMap[screenTypeScreen]?.facets
            ?.flatMap { it.data }
            ?.filter { it.isSelected }
            ?.map { FilterQuery(it.queryName.toString(), it.value) }
            ?: emptyList()
    }

    // Returns null when currentTabIndex is outside the tabs list, for example while it is still
    // empty.
    internal fun getChosenTabOrNull(searchTabsState: SearchTabsState): SearchTypeScreen? {
        return searchTabsState.tabs.getOrNull(searchTabsState.currentTabIndex)?.first
    }

    // Falls back to DASHBOARD when no content kind has been saved yet.
    internal fun getLastSearchStateContent(): EnumForContentStateRestoration {
        return savedStateHandle.get<EnumForContentStateRestoration?>(KEY_LAST_STATE_CONTENT)
            ?: EnumForContentStateRestoration.DASHBOARD
    }

    // Reports one page of results as viewed. resultCount is the size of the tab's first page; a
    // missing or zero count returns early, which also avoids dividing by zero below. Example with
    // a count of 20: a position of 40 is a page start, so if at least 60 items exist, items 40 to
    // 59 are reported as page 3. A position of 45 reports nothing. A position of -1 means the tab
    // was activated, so the last recorded offset, or 0, is reported without being recorded.
    private suspend fun trackSearchResults(
        searchResponse: SearchResponse,
        screen: SearchTypeScreen,
        items: List<DelegateAdapterItem>,
        position: Int
    ) {
        val resultCount = resultCounts[screen] ?: return

        if (resultCount == 0) return

        // Skip page starts that were already reported (-1 is always handled)
        if (loadedPageOffsets.getOrDefault(screen, emptySet()).contains(position) && position != -1) return

        // -1 means the tab has just become active: recalculate from the last reported page offset
        val isTabActivation = position == -1
        val effectivePosition = if (isTabActivation) {
            loadedPageOffsets[screen]?.lastOrNull() ?: 0
        } else {
            position
        }

        // Only page starts pass, so the page number below is always offset / count + 1.
        val isStartOfPage = effectivePosition % resultCount == 0

        if (isStartOfPage && items.size >= resultCount + effectivePosition) {
            // Only remember real positions, not the -1 "just activated" case
            if (!isTabActivation) {
                loadedPageOffsets[screen] =
                    loadedPageOffsets.getOrDefault(screen, mutableSetOf()) + setOf(position)
            }

            // Item ids are joined with commas, and an empty slice gives an empty string because
            // ifEmpty yields null before reduce.
            val booksListToReport = if (items.size >= resultCount + effectivePosition) {
                items.subList(effectivePosition, resultCount + effectivePosition)
            } else {
                emptyList()
            }

            val uuid = getSearchId()

            searchAnalytics.trackSearchResultsView(
                uuid,
                searchResponse.searchQuery,
                SearchResultCount(
                    searchResponse.counter?.total ?: 0,
                    searchResponse.counter?.textBookCount ?: 0,
                    searchResponse.counter?.audiobookCount ?: 0,
                    searchResponse.counter?.personCount ?: 0,
                    searchResponse.counter?.collectionCount ?: 0,
                    searchResponse.counter?.seriesCount ?: 0,
                    searchResponse.counter?.podcastCount ?: 0,
                    searchResponse.counter?.genreCount ?: 0,
                    searchResponse.counter?.tagCount ?: 0,
                ),
                (searchResponse.correctionInfo != null),
                (booksListToReport.map { item ->
                    item.id().toString()
                }.ifEmpty {
                    null
                })?.reduce { acc, s ->
                    "$acc,$s"
                } ?: "",
                resultCounts[screen]?.let { count ->
                    effectivePosition / count + (if (effectivePosition % count != 0) 2 else 1)
                } ?: 0,
                resourcesProvider.getString(screen.searchTabTitle),
                booksListToReport.map { item ->
                    val promoId =
                        (item.content() as? ArtContent)?.bookInfo?.castToMiniBookDomain()?.promoData?.promoId
                    // One flag per reported item: set when the book has a promo id that is neither
                    // null nor zero.
                    promoId != null && promoId != 0
                }.booleansToOneAndZeroSingleString()
            )
        }
    }

    // Tracks on the IO dispatcher, and only when the tab has a cached response and at least one
    // item.
    fun onItemsScroll(firstCompletelyVisibleItemIndex: Int, searchTypeScreen: SearchTypeScreen) {
        val searchResponse = searchResultsForScreensMap[searchTypeScreen]
        val items = getScreenItems(searchTypeScreen)
        if (searchResponse != null && items.isNotEmpty()) {
            viewModelScope.launch(coroutineDispatcherProvider.io()) {
                trackSearchResults(searchResponse, searchTypeScreen, items, firstCompletelyVisibleItemIndex)
            }
        }
    }

    // The replayed flow keeps the request until onEventsForComposeConsumed clears it.
    fun sendRequestFocusEvent() {
        viewModelScope.launch {
            _eventsForCompose.emit(SearchEvents.RequestFocus)
        }
    }

    internal fun setCurrentUserEnteredOrCorrectedQuery(correctedOrEnteredQuery: String) {
        savedStateHandle[KEY_CURRENT_USER_ENTERED_QUERY] = correctedOrEnteredQuery
    }

    // Clears every tab's filters so the chosen history query starts unfiltered, and forces loading
    // even while results are shown.
    override fun onItemClick(item: SearchHistoryItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(item.text, true)
        searchSuggestAnalytics.onSuggestionHistoryClick(item.text)
    }

    // After the removal, the hints are rebuilt only if they are still on screen.
    override fun onDeleteItemClick(item: SearchHistoryItem) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            removeSearchHistoryItemScenario.invoke(item.text)
            if (uiState.value.content is MainSearchContent.SearchWithHistoryAndPopularHints) {
                setStateForEmptyQuery()
            }
        }
    }

    internal fun setStateForEmptyQuery() {
        viewModelScope.launch(block = FilterableSearchViewModelForAbSetStateForEmptyQueryClosure(this))
    }

    // Changes only the content, keeping the query and tabs; setState also saves DASHBOARD-style
    // restoration data for it.
    fun setDashboardState() {
        viewModelScope.launch {
            setState(uiState.value.copy(content = MainSearchContent.Dashboard))
        }
    }

    // The typed query is read before loadDataForAQuery, whose coroutine overwrites the entered
    // query, so analytics get what the user typed.
    override fun onItemClicked(absoluteItemPosition: Int, item: SearchSuggestItem) {
        allFiltersListScreensMap.clear()
        val typedQuery = getOriginalQuery()
        loadDataForAQuery(item.text, true)
        searchSuggestAnalytics.onSuggestionClick(typedQuery, item.text, absoluteItemPosition)
    }

    override fun onItemClicked(item: SearchSuggestPopularItem) {
        allFiltersListScreensMap.clear()
        loadDataForAQuery(item.text, true)
        searchSuggestAnalytics.onSuggestionPopularSearchClick(item.text)
    }

    // Reloads with the query the user typed and ignoreCorrection set, which also becomes the
    // default for later loads and for buildUrl.
    override fun onIgnoreCorrectionItemClicked(correctionInfo: SearchCorrectionInfo, position: Int) {
        loadDataForAQuery(
            query = correctionInfo.sourceQuery,
            forceDataLoading = true,
            ignoreCorrection = true,
        )
        searchAnalytics.trackGenuineRequestClick(getSearchId(), correctionInfo.sourceQuery)
    }

    // Only the ALL_BOOKS cache is updated: the book with the given hubId gets refreshed info. The
    // tab's whole list is then rebuilt from the full cached response, which replaces any progress
    // or error footer.
    override fun requestStatusDidChange(bookId: Long) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {

            val currentScreen = SearchTypeScreen.ALL_BOOKS

            val cachedSearchResponse = searchResultsForScreensMap[currentScreen] ?: return@launch

            val mappedItems = cachedSearchResponse.data.map { item ->
                if (item is BookItem && item.hubId == bookId) {
                    mapBookForLibraryStatusChange(item, bookId)
                } else {
                    item
                }
            }

            searchResultsForScreensMap[currentScreen] = cachedSearchResponse.copy(data = mappedItems)

            //map and convert data to delegate adapter items
            val uiAdapterItems = adapterItemsConverter.makeAdapterItems(
                cachedSearchResponse.correctionInfo,
                mappedItems,
                currentScreen.name,
                this@FilterableSearchViewModelForAb,
                AdapterItemsConverter.Configuration(true, false),
                getIsSafeModeUnspecifiedOrEnabledUseCase.invoke(),
            isDraftRebrandingEnabledUseCase()
            )

            val stateValue = _uiState.value
            val mainScreenContent = getMainContentData()
            val resultsContent = getResults().toMutableMap().apply {
                put(
                    currentScreen, ChildSearchResultContent(
                        filtersUiState = createFiltersUiStateWithNewResult(cachedSearchResponse),
                        data = uiAdapterItems
                    )
                )
            }

            setState(
                stateValue.copy(
                    searchTabsState = getSearchTabsState(),
                    content = mainScreenContent.copy(results = resultsContent)
                )
            )

        }
    }

    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
        // do nothing
    }

    // Keeps the book's current info when the use case returns null.
    internal suspend fun mapBookForLibraryStatusChange(
        item: BookItem,
        bookId: Long
    ): SearchItem {
        val bookMapped = getListBookItemUseCase.invoke(bookId)
        val updatedDomain = bookMapped ?: item.bookInfoDomain
        return item.copy(bookInfoDomain = updatedDomain)
    }

    fun onFastFilterClick(fastFilterItem: FastFilterItem, searchTypeScreen: SearchTypeScreen) {
        viewModelScope.launch(
            block = FilterableSearchViewModelForAbOnFastFilterClickClosure(this, fastFilterItem, searchTypeScreen)
        )
    }

    // Acts only from the dashboard: the hints are up to five history items followed by the popular
    // items.
    fun onInputFocusGained() {
        viewModelScope.launch {
            val content = _uiState.value.content

            if (content is MainSearchContent.Dashboard) {
                val currentUiState = uiState.value

                val items = buildList<DelegateAdapterItem> {
                    addAll(getSearchHistoryItems())
                    addAll(popularItems)
                }

                val newContent =
                    currentUiState.copy(content = MainSearchContent.SearchWithHistoryAndPopularHints(items))

                setState(newContent)
            }
        }
    }

    // Takes the first five history entries.
    internal fun getSearchHistoryItems(): List<SearchHistoryItem> {
        return getSearchHistoryItemsUseCase.invoke().value
            .take(5)
            .map { SearchHistoryItem(it) }
    }

    // Stores the new facet list for ALL_BOOKS, then shows full-screen loading and reloads that tab
    // from its first page.
    fun onNewFiltersListReceived(facetsList: FacetsList) {
        viewModelScope.launch {
            allFiltersListScreensMap[SearchTypeScreen.ALL_BOOKS] = facetsList
            setFullScreenLoadingStateForScreenType()
            refreshResultsWithNewFiltersForAScreenType(SearchTypeScreen.ALL_BOOKS)
        }
    }

    // Writes _uiState directly instead of using setState, so the restoration key is not updated
    // here. The update lambda may run more than once if another update happens at the same moment.
    internal fun setFullScreenLoadingStateForScreenType() {
        _uiState.update { previousUiState ->
            val mainScreenContentData =
                getMainContentData()

            val resultsContent = getResults().toMutableMap().apply {
                put(
                    SearchTypeScreen.ALL_BOOKS,
                    getContentForScreen(SearchTypeScreen.ALL_BOOKS).copy(
                        data = listOf(FullScreenLoadingProgressAdapterItem)
                    )
                )
            }

            previousUiState.copy(
                searchTabsState = getSearchTabsState(),
                content = mainScreenContentData.copy(results = resultsContent)
            )
        }
    }

    // Cancels the tab's job and drops its cache, so the merge in handleSuccessForScreenType starts
    // over from page 0.
    internal fun refreshResultsWithNewFiltersForAScreenType(screenTypeScreen: SearchTypeScreen) {
        searchJobsMap[screenTypeScreen]?.cancel()
        searchResultsForScreensMap.remove(screenTypeScreen)
        loadResultForASearchScreenType(screenTypeScreen)
    }

    override fun onNoveltyDoorClick() {
        val source = SourceInternal.Search
        appNavigator.openNoveltyFragment(source)
        searchAnalytics.run {
            sendNewBannerClickEvent()
            sendVitrinaView(
                "homepage_books_new",
                resourcesProvider.getString(R.string.novelty_tab),
                source
            )
        }
    }

    fun onEventsForComposeConsumed() {
        viewModelScope.launch {
            _eventsForCompose.emit(null)
        }
    }

    // Shows a loading placeholder, with default filters, and starts the first load only when
    // shouldLoadInitialDataForScreenType agrees. Whenever the tab has a cached response, it also
    // reports the current page as a tab activation with position -1.
    fun loadInitialDataForAScreenTypeIfNeeded(
        searchTypeScreen: SearchTypeScreen
    ) {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            if (shouldLoadInitialDataForScreenType(searchTypeScreen)) {
                val mainScreenContentData =
                    uiState.value.content as? MainSearchContent.Data
                mainScreenContentData?.let {
                    val currentUiState = uiState.value

                    val newContent = it.results.toMutableMap().apply {
                        put(
                            searchTypeScreen, ChildSearchResultContent(
                                data = listOf(FullScreenLoadingProgressAdapterItem)
                            )
                        )
                    }

                    val nextState =
                        currentUiState.copy(
                            searchTabsState = getSearchTabsState(),
                            content = it.copy(results = newContent)
                        )

                    setState(nextState)
                }

                loadResultForASearchScreenType(searchTypeScreen)
            }

            searchResultsForScreensMap[searchTypeScreen]?.let {
                trackSearchResults(
                    it,
                    searchTypeScreen,
                    getScreenItems(searchTypeScreen),
                    -1
                )
            }
        }
    }

    // forceLoading skips canLoadNextPage, for example to retry after an error footer. The page
    // requested is the cached nextPage, or 0 when nothing is cached.
    fun loadMore(
        searchTypeScreen: SearchTypeScreen,
        forceLoading: Boolean = false
    ) {
        viewModelScope.launch {
            if (canLoadNextPage(searchTypeScreen) || forceLoading) {
                setLoadingMoreStateForScreenType(searchTypeScreen)
                loadResultForASearchScreenType(
                    searchTypeScreen,
                    nextPage = searchResultsForScreensMap[searchTypeScreen]?.nextPage ?: 0
                )
            }
        }
    }

    /**
     * @param forceDataLoading Allows to call request even though
     * search results are already shown
     * */
    fun loadDataForAQuery(
        query: String = getUserEnteredQuery(),
        forceDataLoading: Boolean = false,
        ignoreCorrection: Boolean = false
    ) {
        // The flag is stored before launching, so later default loads and buildUrl use it too.
        this.ignoreCorrection = ignoreCorrection
        suggestionsJob?.cancel()
        viewModelScope.launch(coroutineDispatcherProvider.io()) {

            // Without forceDataLoading, nothing happens while results are shown.
            if (uiState.value.content is MainSearchContent.Data && !forceDataLoading) {
                return@launch
            }
            setCurrentUserEnteredOrCorrectedQuery(query)

            // A fresh state built from defaults except the query text, with the cursor placed at
            // its end, and Loading content.
            val newUiState =
                SearchUiState(
                    query = TextFieldValue(
                        text = getUserEnteredQuery(),
                        selection = TextRange(getUserEnteredQuery().length)
                    ),
                    content = MainSearchContent.Loading
                )
            setState(
                newUiState
            )

            // The request uses the trimmed query, while the saved entered query keeps the text as
            // given.
            loadResultForASearchScreenType(
                SearchTypeScreen.ALL_BOOKS,
                query.trim(),
                ignoreCorrection
            )
        }
    }

    // The field value, including cursor moves, is applied at once. If the text equals the saved
    // entered query, nothing else happens. Otherwise all tab caches, filters and load jobs are
    // dropped, the text is saved, and the correction flag and tab index are reset. Blank text
    // shows the hints. Any other text waits INPUT_DEBOUNCE_TIME; a keystroke during the wait
    // cancels this job, so typing "d", "du", "dune" quickly requests suggestions only for "dune".
    fun loadSuggestionsForAQuery(query: TextFieldValue) {
        suggestionsJob?.cancel() //make sure we cancel previous call
        suggestionsJob = viewModelScope.launch {
            val currentUiState = uiState.value.copy(
                query = query
            )
            setState(currentUiState)

            if (query.text == getUserEnteredQuery()) {
                return@launch
            }
            searchResultsForScreensMap.clear()
            allFiltersListScreensMap.clear()
            for (entry in searchJobsMap.entries) {
                entry.value.cancel()
            }
            setCurrentUserEnteredOrCorrectedQuery(query.text)
            ignoreCorrection = false
            setCurrentSelectedTabPosition(0)

            if (query.text.isBlank()) {
                setStateForEmptyQuery()
                return@launch
            }

            // debounce
            delay(INPUT_DEBOUNCE_TIME)
            loadSuggestionsForAQueryInternal(getUserEnteredQuery())
        }
    }

    // The position is saved before the tabs are rebuilt, so the new SearchTabsState reads it. Tabs
    // without an analytics id are not tracked.
    fun onTabPositionChange(position: Int) {
        viewModelScope.launch {
            setCurrentSelectedTabPosition(position)
            val searchTabsState = getSearchTabsState()
            setState(uiState.value.copy(searchTabsState = searchTabsState))

            getChosenTabOrNull(searchTabsState)?.let {
                it.analyticsTabId?.let(searchAnalytics::trackTabClick)
            }
        }
    }

    fun pauseBook() {
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            pauseAudioBookUseCase.invoke()
        }
    }

    // Equal states are merged by StateFlow, but the content kind is still saved for restoration on
    // every call.
    internal suspend fun setState(
        state: SearchUiState
    ) {
        _uiState.emit(state)
        val enumValueForStateRestoration =
            state.content.getEnumValueForStateRestoration()

        savedStateHandle[KEY_LAST_STATE_CONTENT] = enumValueForStateRestoration

    }

    private fun getScreenItems(screenTypeScreen: SearchTypeScreen): List<DelegateAdapterItem> {
        return getContentForScreen(screenTypeScreen).data
    }

    internal fun setCurrentSelectedTabPosition(position: Int) {
        savedStateHandle[KEY_CURRENT_SELECTED_TAB_POSITION] = position
    }

    internal fun updateFacetListForScreenType(screenTypeScreen: SearchTypeScreen, item: FastFilterItem) {
        updateFacetList(item, screenTypeScreen)
    }

    // Tab counts come from the ALL_BOOKS counter, or from an empty counter before any result has
    // arrived; the selected position defaults to 0.
    private fun getSearchTabsState(): SearchTabsState {
        val searchResponse = searchResultsForScreensMap[SearchTypeScreen.ALL_BOOKS]
        val countInfo = searchResponse?.counter ?: CounterInfoDomain()
        val currentSelectedTabPosition =
            savedStateHandle.get<Int?>(KEY_CURRENT_SELECTED_TAB_POSITION) ?: 0
        val tabs = filterableSearchTabsProvider.getTabs(countInfo, currentSelectedTabPosition)
        val position = savedStateHandle.get<Int?>(KEY_CURRENT_SELECTED_TAB_POSITION) ?: 0
        return SearchTabsState(
            tabs,
            position
        )
    }

    // A new random id on every call, so separate reports in one flow do not share an id.
    fun getSearchId(): String {
        return UUID.randomUUID().toString()
    }

    // Returns null when ALL_BOOKS has no content, otherwise only its tile book items in list
    // order.
    internal fun getCurrentTileBookItems(): ArrayList<TilesBookItem>? {
        val searchItems = getResults()[SearchTypeScreen.ALL_BOOKS]?.data ?: return null
        val searchItemsMap = ArrayList<TilesBookItem>()
        searchItems.forEach { item ->
            if (item is TilesBookItem) {
                searchItemsMap.add(item)
            }
        }
        return searchItemsMap
    }

    // Replaces the tab's entry in searchJobsMap without cancelling the earlier job. Callers that
    // need that, such as refreshResultsWithNewFiltersForAScreenType, cancel first.
    private fun loadResultForASearchScreenType(
        screen: SearchTypeScreen,
        query: String = getOriginalQuery(),
        ignoreCorrection: Boolean = this.ignoreCorrection,
        nextPage: Int = 0
    ) {
        searchJobsMap[screen] = viewModelScope.launch(
            coroutineDispatcherProvider.io(),
            block = FilterableSearchViewModelForAbLoadResultForASearchScreenTypeClosure(
                this,
                screen,
                nextPage,
                query,
                ignoreCorrection
            )
        )
    }

    // Appends the page to the cached response, or stores it as the first page. The tab's facets
    // are taken from the newest response, and the query is saved to history. With a correction,
    // the entered query becomes the fixed query and the original query becomes the source query;
    // without one, the original query is cleared. The tab's filters and items are then rebuilt,
    // and the field shows the entered query with the cursor at its end.
    internal suspend fun handleSuccessForScreenType(
        searchResponse: SearchResponse,
        screen: SearchTypeScreen
    ) {
        searchResultsForScreensMap[screen] =
            searchResultsForScreensMap[screen]?.copyWithAdditionSearchResult(searchResponse) ?: searchResponse
        allFiltersListScreensMap[screen] = searchResponse.facetsList
        saveSearchHistoryItemScenario.invoke(searchResponse.searchQuery)

        savedStateHandle[KEY_CURRENT_USER_ENTERED_QUERY] =
            searchResponse.correctionInfo?.fixedQuery ?: getUserEnteredQuery()
        savedStateHandle[KEY_CURRENT_ORIGINAL_QUERY] = searchResponse.correctionInfo?.sourceQuery ?: ""

        val stateValue = _uiState.value
        val query = TextFieldValue(
            text = getUserEnteredQuery(),
            selection = TextRange(getUserEnteredQuery().length)
        )
        val mainScreenContentData = getMainContentData()
        val resultsContent = getResults().toMutableMap()
        val newUiAdapterItems = createDataForScreenTypeWithNewResult(screen, searchResponse)
        resultsContent[screen] = ChildSearchResultContent(
            filtersUiState = createFiltersUiStateWithNewResult(searchResponse),
            data = newUiAdapterItems
        )

        setState(
            stateValue.copy(
                query = query,
                searchTabsState = getSearchTabsState(),
                content = mainScreenContentData.copy(results = resultsContent)
            )
        )
    }

    // An empty first page sends both empty-result events. Any non-empty page starts the campaign.
    // The first page also sets resultCounts to its size and reports it as an activation, so an
    // empty first page turns off page tracking for that tab.
    internal suspend fun sendSearchResultAnalytics(
        searchResponse: SearchResponse,
        query: String,
        screen: SearchTypeScreen,
        nextPage: Int
    ) {
        if (nextPage == 0 && searchResponse.data.isEmpty()) {
            searchAnalytics.trackEmptyResult(getSearchId(), searchResponse.searchQuery)
            searchAnalyticsOld.trackEmptySearchTab(query, screen.toString())
        }
        if (searchResponse.data.isNotEmpty()) {
            startCampaignUseCase.invoke(IxreNiaCampaign.SearchResultView)
        }
        if (nextPage == 0) {
            resultCounts[screen] = searchResponse.data.size
            trackSearchResults(
                searchResponse,
                screen,
                createDataForScreenTypeWithNewResult(screen, searchResponse),
                -1
            )
        }
    }

    // Page 0 failures replace the whole tab with a full-screen error; later pages add an error
    // footer.
    internal suspend fun setErrorStateForSearchTypeScreen(nextPage: Int, screen: SearchTypeScreen) {
        if (nextPage == 0) {
            setInitialLoadErrorStateForScreenType(screen)
        } else {
            setLoadingMoreErrorStateForScreenType(screen)
        }
    }

    // The new ChildSearchResultContent also resets the tab's fast filters to the empty default.
    internal suspend fun setInitialLoadErrorStateForScreenType(screen: SearchTypeScreen) {
        val stateValue = _uiState.value
        val mainScreenContentData = getMainContentData()
        val resultsContent = getResults().toMutableMap().apply {
            put(
                screen, ChildSearchResultContent(
                    data = listOf(FullScreenLoadingErrorAdapterItem)
                )
            )
        }
        setState(stateValue.copy(content = mainScreenContentData.copy(results = resultsContent)))
    }

    // Removes progress items and old footers and appends one error footer. The tab's filter state
    // is reset to the default. The footer blocks canLoadNextPage, so only a forced loadMore
    // retries.
    internal suspend fun setLoadingMoreErrorStateForScreenType(screen: SearchTypeScreen) {
        val stateValue = _uiState.value
        val mainScreenContentData = getMainContentData()
        val resultsContent = getResults().toMutableMap().apply {
            val items = getScreenItems(screen).filterNot {
                it is LoadMoreProgressDelegateAdapterItem ||
                        it is FullScreenLoadingProgressAdapterItem ||
                        it is LoadingErrorListFooterDelegateAdapterItem
            } + listOf(LoadingErrorListFooterDelegateAdapterItem(FooterState.ERROR))
            put(screen, ChildSearchResultContent(data = items))
        }
        setState(stateValue.copy(content = mainScreenContentData.copy(results = resultsContent)))
    }

    // Drops an error footer, keeps the filters and appends a single progress item at the end.
    internal suspend fun setLoadingMoreStateForScreenType(screen: SearchTypeScreen) {
        val stateValue = _uiState.value
        val mainScreenContentData = getMainContentData()
        val resultsContent = getResults().toMutableMap().apply {
            val content = getContentForScreen(screen)
            put(
                screen, content.copy(
                    data = getScreenItems(screen).filterNot {
                        it is LoadingErrorListFooterDelegateAdapterItem
                    } + LoadMoreProgressDelegateAdapterItem()
                )
            )
        }
        setState(stateValue.copy(content = mainScreenContentData.copy(results = resultsContent)))
    }

    internal suspend fun sendEffect(effect: UiEffect) {
        _uiEffect.emit(effect)
    }

    // Reports the selection state the chip will have after this click.
    internal fun sendFilterClickEvent(fastFilterItem: FastFilterItem) {
        filtersAnalytics.sendFilterClickEvent(
            !fastFilterItem.isSelected,
            fastFilterItem.queryName,
            fastFilterItem.value,
            getOriginalQuery(),
            SourceInternal.Search.nameParam
        )
    }

    // Keeps the current items minus progress placeholders and appends the converted page, keeping
    // only the first correction item. Example: [correction, 20 books, progress] plus a new page
    // becomes [correction, 20 books, 20 new books]. After a full-screen loading placeholder, only
    // the new page remains.
    private suspend fun createDataForScreenTypeWithNewResult(
        screenTypeScreen: SearchTypeScreen,
        searchResponse: SearchResponse
    ): List<DelegateAdapterItem> {

        //filter loading items
        val listDataReMoved =
            getScreenItems(screenTypeScreen)
                .filterNot {
                    it is LoadMoreProgressDelegateAdapterItem || it is FullScreenLoadingProgressAdapterItem
                }

        val mappedResult = adapterItemsConverter.makeAdapterItems(
            searchResponse.correctionInfo,
            searchResponse.data,
            screenTypeScreen.name,
            this,
            AdapterItemsConverter.Configuration(true, false),
            getIsSafeModeUnspecifiedOrEnabledUseCase.invoke(),
            isDraftRebrandingEnabledUseCase()
        ).filterNot { item ->
            // a correction item is added only when the list does not show one yet
            item is SearchCorrectionItem && listDataReMoved.any { it is SearchCorrectionItem }
        }

        val finalAdapterItems = listDataReMoved + mappedResult
        return finalAdapterItems
    }

    // A tab loads when it has no content or shows a full-screen error, and only while Data is the
    // screen content.
    internal fun shouldLoadInitialDataForScreenType(screenTypeScreen: SearchTypeScreen): Boolean {
        if (getScreenContentOrNull(screenTypeScreen) == null
            || getScreenContentOrNull(screenTypeScreen)?.data
                ?.any {
                    it is FullScreenLoadingErrorAdapterItem
                } == true
        ) {
            return _uiState.value.content is MainSearchContent.Data
        }
        return false
    }

    private fun getScreenContentOrNull(screenTypeScreen: SearchTypeScreen): ChildSearchResultContent? {
        return (_uiState.value.content as? MainSearchContent.Data)?.results?.get(screenTypeScreen)
    }

    // Falls back to an empty default, so callers see no filters and a single loading item.
    private fun getContentForScreen(screenTypeScreen: SearchTypeScreen): ChildSearchResultContent {
        return getResults()[screenTypeScreen] ?: ChildSearchResultContent()
    }

    // Outside Data, this returns a new empty Data; writing it back through setState switches the
    // screen to Data.
    private fun getMainContentData(): MainSearchContent.Data =
        _uiState.value.content as? MainSearchContent.Data ?: MainSearchContent.Data()

    private fun getResults(): Map<SearchTypeScreen, ChildSearchResultContent> =
        getMainContentData().results

    // Cancels every tab's load and shows Loading. A failed request sets Error, and a successful
    // one shows the returned suggestions. The state is reread after the request, so changes made
    // meanwhile are kept.
    internal suspend fun loadSuggestionsForAQueryInternal(query: String) {
        for (entry in searchJobsMap.entries) {
            entry.value.cancel()
        }
        setState(uiState.value.copy(content = MainSearchContent.Loading))

        val newUiState = when (val result = getSearchSuggestionsUseCase.invoke(query.trim())) {
            is Either.Left -> _uiState.value.copy(content = MainSearchContent.Error)
            is Either.Right -> _uiState.value.copy(
                content = MainSearchContent.SearchWithSuggestionsForQuery(
                    result.value.map { SearchSuggestItem(it) }
                )
            )
        }
        setState(newUiState)
    }

    // Does nothing until ALL_BOOKS has a cached response.
    fun onAllFiltersButtonClick() {
        val currentSearchResponse = searchResultsForScreensMap[
            SearchTypeScreen.ALL_BOOKS
        ] ?: return

        val searchUrl = buildUrl()

        filtersNavigator.openFilters(
            searchUrl,
            currentSearchResponse.facetsList,
            SourceInternal.Search.nameParam
        )

    }

    // Built from the original query, all book types and the current correction flag. The fragment
    // uses the same string as its fragment-result key, so both match only while the query and flag
    // stay unchanged.
    fun buildUrl(): String {
        val query = getOriginalQuery()

        val searchUrl = filterableSearchUrlBuilder.buildUrl(
            query,
            ALL_BOOKS_TYPES,
            0,
            null,
            ignoreCorrection
        )
        return searchUrl
    }

    // The chip state is read before updateFacetList runs. Every chip with the clicked title is
    // toggled, and the tab's list is replaced by a full-screen loading item.
    internal suspend fun updateStateForScreenTypeOnFastFilterClick(
        fastFilterItem: FastFilterItem,
        screenTypeScreen: SearchTypeScreen
    ) {
        val filtersUiState = getContentForScreen(screenTypeScreen).filtersUiState
        updateFacetList(fastFilterItem, screenTypeScreen)
        val stateValue = _uiState.value
        val mainScreenContentData = getMainContentData()
        val resultsContent = getResults().toMutableMap().apply {
            val content = getContentForScreen(screenTypeScreen)
            val newState = filtersUiState.copy(
                fastFilters = filtersUiState.fastFilters.map {
                    if (fastFilterItem.title == it.title) it.copy(
                        isSelected = !it.isSelected,
                    ) else it
                }
            )
            put(
                screenTypeScreen,
                content.copy(
                    filtersUiState = newState,
                    data = listOf(
                        FullScreenLoadingProgressAdapterItem
                    )
                )
            )
        }

        setState(
            stateValue.copy(
                searchTabsState = getSearchTabsState(),
                content = mainScreenContentData.copy(results = resultsContent)
            )
        )

    }

    // Sets each facet value with the chip's title to the opposite of the chip's current state.
    // When the chip is the subscription filter, every subscription facet value follows it as well.
    // A tab without facets gets an empty facet list.
    private fun updateFacetList(
        fastFilterItem: FastFilterItem,
        screenTypeScreen: SearchTypeScreen
    ) {
        val facetList = allFiltersListScreensMap[screenTypeScreen] ?: FacetsList()
        val newFacetList = facetList.facets?.map { facet ->
            val newDataList = facet.data.map { facetData ->
                if (facetData.title == fastFilterItem.title) {
                    facetData.copy(isSelected = !fastFilterItem.isSelected)
                } else if (facetData.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS &&
                    fastFilterItem.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS.toString()
                ) {
                    facetData.copy(isSelected = !fastFilterItem.isSelected)
                } else {
                    facetData
                }
            }
            facet.copy(data = newDataList)
        } ?: emptyList()

        allFiltersListScreensMap[screenTypeScreen] = facetList.copy(facets = newFacetList)
    }

    // The applied count is the number of selected facet values across all facets. Each fast facet
    // becomes a chip carrying its query name, title, selection and value.
    internal fun createFiltersUiStateWithNewResult(
        searchResponse: SearchResponse
    ): FiltersUiState {
        val appliedFilterCount = searchResponse.facetsList.facets
            ?.flatMap { it.data }
            ?.count { it.isSelected } ?: 0
        val fastFilters = searchResponse.facetsList.fastFacets?.map {
            FastFilterItem(
                it.queryName,
                it.title,
                it.isSelected,
                it.value,
                null
            )
        } ?: emptyList()
        return FiltersUiState(fastFilters, appliedFilterCount)
    }

    companion object {
        /**
         * Debounce delay in milliseconds; the other constants are SavedStateHandle keys.
         */
        const val INPUT_DEBOUNCE_TIME = 300L

        private const val KEY_CURRENT_ORIGINAL_QUERY = "KEY_CURRENT_ORIGINAL_QUERY"
        private const val KEY_CURRENT_USER_ENTERED_QUERY: String = "KEY_CURRENT_USER_ENTERED_QUERY"
        private const val KEY_LAST_STATE_CONTENT = "KEY_LAST_STATE_CONTENT"

        private const val KEY_CURRENT_SELECTED_TAB_POSITION =
            "KEY_CURRENT_SELECTED_TAB_POSITION"
    }

}
