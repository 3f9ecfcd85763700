/*
 * Drives a multi-tab search screen: it keeps per-tab state in maps keyed by SearchTypeScreen
 * (cached responses, attached result views, request jobs, paging and staleness flags) and turns
 * query edits, scrolling and clicks into background requests and view updates. A text change
 * resets all per-tab state and then either asks for suggestions or requests page 0 for the first
 * tab. Each successful page goes through handleSuccess into showResult, which builds adapter items
 * off the UI thread and hands them to that tab's view, or marks the tab stale so
 * onOnSearchViewResume redraws it later. onCreate must run first, since it sets the lateinit
 * searchId and searchTabsProvider and registers listeners. onDestroy cancels the UI and background
 * jobs, after which those scopes start nothing new, and the maps are read and written from
 * coroutines on both bgDispatcher and uiDispatcher.
 */
package ru.calvovel.search.ui

import android.text.TextUtils
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.analytic.manager.events.TabId
import ru.calvovel.android.analytics.di.SearchAnalytics
import ru.calvovel.android.analytics.models.SearchResultCount
import ru.calvovel.android.book.sync.position.api.external.launcher.LoadSyncedBookLauncher
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.ralvifen.di.LibraryManagerDelegate
import ru.calvovel.android.ralvifen.di.LibraryManagerDependency
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.analytics.SearchAnalyticsOld
import ru.calvovel.android.core.models.SearchItem
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.models.person.PersonListInfo
import ru.calvovel.android.core.models.sequence.SequenceListInfo
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.GenreFragmentTab
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.booleansToOneAndZeroSingleString
import ru.calvovel.android.domain.models.GenreListInfo
import ru.calvovel.android.domain.models.SearchCorrectionInfo
import ru.calvovel.android.domain.models.TagListInfo
import ru.calvovel.android.feedback.domain.models.IxreNiaCampaign
import ru.calvovel.android.feedback.domain.usecase.StartCampaignUseCase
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
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.mapper.BookInfoMapper
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.search.SearchManager
import ru.calvovel.search.analytics.SearchAnalyticsWrapper
import ru.calvovel.search.di.SearchDependencyProvider
import ru.calvovel.search.domain.models.BookItem
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.usecases.GetSearchHistoryItemsScenario
import ru.calvovel.search.domain.usecases.RemoveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SaveSearchHistoryItemScenario
import ru.calvovel.search.domain.usecases.SearchScenario
import ru.calvovel.search.popularsearches.domain.scenario.GetPopularSearchListScenario
import ru.calvovel.search.presentation.items.SearchHistoryItem
import ru.calvovel.search.presentation.items.suggest.SearchSuggestPopularItem
import ru.calvovel.search.suggestions.analytics.SearchSuggestAnalytics
import ru.calvovel.search.suggestions.domain.GetSearchSuggestionsUseCase

/**
 * Registers itself as a LibraryManagerDelegate with libraryManagerDependency in onCreate and
 * removes itself in onDestroy.
 */
class SearchPresenterImpl(
    private val searchProvider: SearchDependencyProvider,
    internal val searchScenario: SearchScenario,
    private val appNavigator: AppNavigator,
    internal val uiDispatcher: CoroutineDispatcher,
    private val bgDispatcher: CoroutineDispatcher,
    private val getSearchHistoryItemsScenario: GetSearchHistoryItemsScenario,
    internal val removeSearchHistoryItemScenario: RemoveSearchHistoryItemScenario,
    internal val saveSearchHistoryItemScenario: SaveSearchHistoryItemScenario,
    internal val adapterItemsConverter: AdapterItemsConverter,
    private val searchAnalytics: SearchAnalytics,
    internal val searchAnalyticsOld: SearchAnalyticsOld,
    private val libraryManagerDependency: LibraryManagerDependency,
    private val getListBookItemUseCase: GetListBookItemUseCase,
    getPopularSearchListScenario: GetPopularSearchListScenario,
    getSearchSuggestionsUseCase: GetSearchSuggestionsUseCase,
    private val searchSuggestAnalytics: SearchSuggestAnalytics,
    internal val userEventsHandler: UserEventsHandler,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val globalListenersHolder: GlobalListenersHolder,
    private val globalEventsHandler: GlobalEventsHandler,
    private val bookInfoMapper: BookInfoMapper,
    private val loadSyncedBookLauncher: LoadSyncedBookLauncher,
    private val getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    private val startCampaignUseCase: StartCampaignUseCase,
    resourcesProvider: ResourceProvider,
) : SearchPresenter, LibraryManagerDelegate {
    // Three constructor parameters are kept under new private names; the constructor names are
    // used only here.
    private val popularSearchListScenario = getPopularSearchListScenario
    private val searchSuggestionsUseCase = getSearchSuggestionsUseCase
    private val resourceProvider = resourcesProvider

    // Separate parent jobs for uiScope and bgScope. When onDestroy cancels them, every coroutine
    // launched in those scopes is cancelled, and any later launch starts already cancelled.
    private val uiJob: CompletableJob = Job()
    private val bgJob: CompletableJob = Job()

    // Holds the latest request job per tab. onLastItemVisible fetches the next page only when the
    // job is missing or inactive, which stops scrolling from starting a second request for a tab
    // while one runs.
    private val requestJobs = mutableMapOf<SearchTypeScreen, Job?>()
    // Holds the ALL_RESULTS analytics job stored by sendAnalyticsEmpty. onTextChanged cancels and
    // clears every entry before it applies a new query.
    private val suggestionJobs = mutableMapOf<SearchTypeScreen, Job?>()
    private val uiScope = CoroutineScope(uiDispatcher + uiJob)
    private val bgScope = CoroutineScope(bgDispatcher + bgJob)
    // This scope has no parent job of its own, so onDestroy does not cancel coroutines launched
    // here; only the cancellation through suggestionJobs in onTextChanged can stop them.
    private val analyticsScope = CoroutineScope(bgDispatcher)
    // Holds the result view attached for each tab. onOnSearchViewStop sets the value to null but
    // keeps the key, so reloads still cover that tab and showResult marks it stale instead of
    // drawing into a stopped view.
    internal val searchResultsView = mutableMapOf<SearchTypeScreen, SearchResultView?>()
    // Declared as a var because onCreate may swap in a whole map restored from SearchManager. Each
    // value is the accumulated response for a tab, since handleSuccess merges later pages into it.
    internal var searchResponses: MutableMap<SearchTypeScreen, SearchResponse?> = mutableMapOf()
    // A true value means the tab's view must rebuild from searchResponses instead of reusing what
    // it shows. showResult sets it when a response arrives with no attached view, and safe-mode
    // events set it for every tab already in the map.
    internal val updateSearchView = mutableMapOf<SearchTypeScreen, Boolean>()
    // While this is true for a tab, onLastItemVisible does not page further; onRetryClicked
    // removes the entry before retrying.
    internal val errorSearchView = mutableMapOf<SearchTypeScreen, Boolean>()
    // handleSuccess sets this when a page comes back empty or with nextPage == -1.
    // onLastItemVisible also checks nextPage directly, so either marker stops paging.
    private val endReachedFlags: MutableMap<SearchTypeScreen, Boolean> = mutableMapOf()

    // Assigned in onCreate. onReloadClicked and onTextChanged read pages[0], so neither may run
    // before onCreate.
    private lateinit var searchTabsProvider: SearchTabsProvider

    // Assigned in onCreate and read by the interceptor and every analytics call. A user event that
    // reaches the interceptor before onCreate would throw UninitializedPropertyAccessException.
    internal lateinit var searchId: String

    // Cached empty-query state holding history and popular items. Both result handlers build on it
    // with copy rather than replacing it, and it is shown again when the query is cleared.
    private var emptyQueryState: SearchView.ViewState.EmptyQuery? = null
    // Holds the query actually searched. After a spelling correction, addCorrectionInfo sets it to
    // the fixed text and sets userQuery to the text the user typed; onTextChanged resets userQuery
    // to null.
    override var query: String? = null
        private set
    override var userQuery: String? = null
        private set
    var view: SearchView? = null
    // Sent with every search request. onTextChanged sets it, and onIgnoreCorrectionItemClicked
    // calls onTextChanged with true.
    override var ignoreCorrection: Boolean = false
        private set

    // Only the latest art event is processed, because handleUserArtEvent cancels the previous job
    // before it launches a new one.
    private var artEventJob: Job? = null

    // Assigned in init with a UserEventCallback built from this presenter.
    override val userEventCallback: (UserEvent) -> Unit

    // Updated by trackTabClick. Its title is what analytics reports as the selected tab.
    private var currentSearchTypeScreen: SearchTypeScreen = SearchTypeScreen.ALL_RESULTS

    // Per tab, the first-visible positions that sendSearchResultsViewAnalytics has already
    // reported. Each position is reported once, until onTextChanged clears the map.
    private val loadedPages = mutableMapOf<SearchTypeScreen, Set<Int>>()
    // Number of items in a tab's first page, used as the block size for view analytics. Only page
    // 0 sets it.
    private val resultCounts = mutableMapOf<SearchTypeScreen, Int>()
    // All adapter items built so far for a tab, with later pages appended, so analytics can index
    // into the whole list.
    private val adapterItemsByScreen: MutableMap<SearchTypeScreen, List<DelegateAdapterItem>> = mutableMapOf()

    // Clears every interceptor on the injected userEventsHandler before adding this one, so only
    // this presenter's analytics interceptor remains on that handler. Each intercepted event is
    // tracked with the current query, searchId and the title of currentSearchTypeScreen.
    init {
        userEventCallback = UserEventCallback(this)
        userEventsHandler.removeAllInterceptors()
        userEventsHandler.addInterceptor(object : UserEventInterceptor {

            override fun intercept(
                event: UserEvent,
                sourceInternal: SourceInternal?,
                isFromMyBooks: Boolean
            ) {
                searchAnalyticsWrapper.trackUserEvent(
                    event,
                    query,
                    searchId,
                    sourceInternal,
                    resourceProvider.getString(getSearchTabTitle(currentSearchTypeScreen))
                )
            }
        })
    }

    // Does nothing when the response has no correction. Example: the user types a misspelled text,
    // and the response has correctionInfo with sourceQuery set to the typed text and fixedQuery
    // set to the corrected one. query then becomes the corrected text, userQuery the typed one,
    // and the query field shows the corrected text.
    internal fun addCorrectionInfo(response: SearchResponse) {
        response.correctionInfo?.let { correctionInfo ->
            userQuery = correctionInfo.sourceQuery
            query = correctionInfo.fixedQuery
            view?.updateQueryViews(correctionInfo.fixedQuery)
        }
    }

    // Replaces the book with the given hub id in every cached response by its fresh copy
    internal suspend fun fetchSearchResponseFromBookRepository(bookId: Long): Map<SearchTypeScreen, SearchResponse?> {
        // Works on a copy of the entries, so the live map is not walked while items are fetched.
        // Null responses stay null, a matching book whose fetch returns null stays unchanged, and
        // a refreshed book keeps the old searchTypeTitle. The result is a new map; updating
        // searchResponses is left to the caller.
        return searchResponses.toList().map { (screen, response) ->
            if (response == null) {
                screen to null
            } else {
                screen to response.copy(
                    data = response.data.map { item ->
                        if (item is BookInfoDomain && item.hubId == bookId) {
                            getListBookItemUseCase(bookId, false)
                                ?.copy(searchTypeTitle = item.searchTypeTitle)
                                ?: item
                        } else {
                            item
                        }
                    }.toMutableList()
                )
            }
        }.toMap()
    }

    // Switches to uiDispatcher before running the error block, so callers on the background
    // dispatcher can call it directly.
    internal suspend fun handleError(screen: SearchTypeScreen, startIndex: Int, isNoNetwork: Boolean) {
        withContext(uiDispatcher, SearchPresenterImplHandleErrorClosure2(this, screen, startIndex, isNoNetwork))
    }

    internal fun handleGlobalEvent(event: GlobalEvent) {
        // Any of the three safe-mode events marks every tab already in updateSearchView as stale
        // (replaceAll touches existing keys only) and reruns page 0 through onReloadClicked. Every
        // other event is handled on the background scope.
        if (event is SafeModeStateChangedEvent.NeedRefresh ||
            event is SafeModeStateChangedEvent.NeedOnlyRedrawWithNoLimitations ||
            event is SafeModeStateChangedEvent.NeedOnlyRedrawWithLimitations
        ) {
            updateSearchView.replaceAll { _, _ -> true }
            onReloadClicked()
        } else {
            bgScope.launch(block = SearchPresenterImplHandleGlobalEventClosure2(this, event))
        }
    }

    // Runs its block on uiDispatcher, so background callers can call it directly.
    internal suspend fun handleNoNetworkError() {
        withContext(uiDispatcher, SearchPresenterImplHandleNoNetworkErrorClosure2(this))
    }

    internal suspend fun handlePopularSearchListResult(popularSearchList: GetPopularSearchListScenario.PopularSearchList) {
        // Wraps the popular items as suggest items and merges them into the cached state, or
        // creates a fresh state holding only popular items. updateEmptyQueryViewState then decides
        // whether the view gets it.
        val popularItems = popularSearchList.list.map { SearchSuggestPopularItem(it) }
        val viewState = emptyQueryState?.copy(popularItemList = popularItems)
            ?: SearchView.ViewState.EmptyQuery(popularItemList = popularItems)
        emptyQueryState = viewState
        updateEmptyQueryViewState(viewState)
    }

    internal suspend fun handleSearchHistoryListResult(result: GetSearchHistoryItemsScenario.Result) {
        // The history list is passed as the first positional argument to both copy and the
        // EmptyQuery constructor. The cache is updated before the switch to the UI dispatcher.
        val historyItems = result.itemList.map { SearchHistoryItem(it) }
        val viewState = emptyQueryState?.copy(historyItems)
            ?: SearchView.ViewState.EmptyQuery(historyItems)
        emptyQueryState = viewState
        withContext(uiDispatcher, SearchPresenterImplHandleSearchHistoryListResultClosure2(this, viewState))
    }

    internal suspend fun handleSearchSuggestList(suggestItems: List<DelegateAdapterItem>) {
        withContext(uiDispatcher, SearchPresenterImplHandleSearchSuggestListClosure2(this, suggestItems))
    }

    internal suspend fun handleSuccess(
        response: SearchResponse,
        screen: SearchTypeScreen,
        startIndex: Int,
        textQuery: String?
    ) {
        // The first page becomes the cached response; later pages are merged into it with
        // copyWithAdditionSearchResult.
        searchResponses[screen] = searchResponses[screen]?.copyWithAdditionSearchResult(response) ?: response
        // An empty page or nextPage == -1 marks the end, so onLastItemVisible stops asking for
        // more.
        if (response.data.isEmpty() || response.nextPage == -1) {
            endReachedFlags[screen] = true
        }
        // Only the first page sets the block size. For example, a first page of 20 items makes
        // view analytics report blocks of 20.
        if (startIndex == 0) {
            resultCounts[screen] = response.data.size
        }
        // Saving the query to history runs on its own on the background scope for every successful
        // page, so it does not hold back the display.
        bgScope.launch(block = SearchPresenterImplSaveHistoryQueryClosure(this, response.searchQuery))
        showResult(screen, startIndex, response, textQuery)
    }

    internal suspend fun makeAdapterItems(
        response: SearchResponse,
        screen: SearchTypeScreen,
        isFromNetwork: Boolean
    ): List<DelegateAdapterItem> {
        // Built on bgDispatcher so item mapping stays off the UI thread; isFromNetwork is passed
        // through to the build block.
        return withContext(
            bgDispatcher,
            SearchPresenterImplMakeAdapterItemsClosure2(this, response, screen, isFromNetwork)
        )
    }

    internal fun sendAnalyticsEmpty(response: SearchResponse, screen: SearchTypeScreen, textQuery: String?) {
        // Only the ALL_RESULTS tab sends this. The job is kept in suggestionJobs so the next text
        // change cancels it, and it runs in analyticsScope, which onDestroy does not cancel.
        if (screen == SearchTypeScreen.ALL_RESULTS) {
            suggestionJobs[screen] = analyticsScope.launch(
                block = SearchPresenterImplSendAnalyticsEmptyClosure(response, this, textQuery, screen)
            )
        }
    }

    internal fun trackEmptySearch(startIndex: Int, response: SearchResponse, screen: SearchTypeScreen) {
        // Tracked at most once per query: only for the first page, only when that page is empty,
        // and only on ALL_RESULTS.
        if (startIndex == 0 && response.data.isEmpty() && screen == SearchTypeScreen.ALL_RESULTS) {
            searchAnalytics.trackEmptyResult(searchId, response.searchQuery)
        }
    }

    internal suspend fun updateByEventResult(result: EventHandledResult) {
        // An Empty result returns here, before the UI effect is looked at.
        if (result is EventHandledResult.Empty) {
            return
        }
        // The UI effect is handled even when no items changed.
        result.uiEffect?.let { handleUiEffect(it) }
        if (result.modifiedItems.isEmpty()) {
            return
        }
        // Items are keyed by hubId; when two modified items share an id, the later one wins.
        val updatedInfoMap = result.modifiedItems.associateBy { it.hubId }
        val searchItems = searchResponses.values.filterNotNull().map { item ->
            item.data
        }.flatten()
        // Every BookItem in every cached tab is assigned. A matching item gets its modified copy,
        // and every other one gets null, which clears any earlier forced update.
        searchItems.filterIsInstance<BookItem>().forEach { item ->
            item.forceUpdateItem = updatedInfoMap[item.hubId]
        }
        withContext(uiScope.coroutineContext, SearchPresenterImplUpdateByEventResultClosure4(this))
    }

    internal suspend fun updateEmptyQueryViewState(viewState: SearchView.ViewState.EmptyQuery) {
        emptyQueryState = viewState
        // The view gets the state only while the query is null or blank; otherwise the state is
        // just cached until the query is cleared.
        if (!query.isQueryValid()) {
            withContext(uiDispatcher, SearchPresenterImplUpdateEmptyQueryViewStateClosure2(this, viewState))
        }
    }

    internal fun updateViewWithResponse(screen: SearchTypeScreen, response: SearchResponse) {
        // Launched on the background scope and not stored, so a later text change does not cancel
        // it.
        bgScope.launch(block = SearchPresenterImplUpdateViewWithResponseClosure(this, response, screen))
    }

    private fun getPopularSearchListIfNeed() {
        // Fetches only while the query is null or empty and no popular items are cached. A
        // whitespace-only query is not empty here, so it does not trigger a fetch even though
        // isQueryValid treats it as invalid.
        if (query.isNullOrEmpty() && emptyQueryState?.popularItemList.isNullOrEmpty()) {
            bgScope.launch {
                // A Left result is ignored, and the empty state stays as it was.
                when (val result =
                    popularSearchListScenario()) {
                    is Either.Left -> {
                    }

                    is Either.Right -> handlePopularSearchListResult(result.value)
                }
            }
        }
    }

    override fun handleUserAction(userAction: SearchPresenter.UserAction) {
        // The three click cases log first, then rerun the search with forceToResult = true, which
        // skips suggestions and requests results at once, and finally write the text into the
        // query field. The suggestion-click analytics reads query before onTextChanged replaces
        // it, so it still holds the typed text.
        when (userAction) {
            is SearchPresenter.UserAction.SuggestHistoryItemClick -> {
                searchSuggestAnalytics.onSuggestionHistoryClick(userAction.text)
                onTextChanged(userAction.text, false, false, true)
                view?.updateQueryViews(userAction.text)
            }

            is SearchPresenter.UserAction.SearchSuggestItemClick -> {
                searchSuggestAnalytics.onSuggestionClick(query ?: "", userAction.text, userAction.absoluteItemPosition)
                onTextChanged(userAction.text, false, false, true)
                view?.updateQueryViews(userAction.text)
            }

            is SearchPresenter.UserAction.SuggestPopularSearchItemClick -> {
                searchSuggestAnalytics.onSuggestionPopularSearchClick(userAction.text)
                onTextChanged(userAction.text, false, false, true)
                view?.updateQueryViews(userAction.text)
            }

            is SearchPresenter.UserAction.SuggestDeleteHistoryItemClick -> bgScope.launch(
                block = SearchPresenterImplOnDeleteHistoryItemClickClosure(this, userAction.text)
            )
        }
    }

    override fun handleUserArtEvent(userEvent: UserEvent) {
        // Cancels the previous event's coroutine before launching the next one; the handler runs
        // on the background scope.
        artEventJob?.cancel()
        artEventJob = bgScope.launch {
            val userEventResult = userEventsHandler.handle(userEvent)
            withContext(
                uiDispatcher,
                SearchPresenterImplHandleUserArtEventClosure1x1(this@SearchPresenterImpl, userEventResult)
            )
            // Same force-update pass as updateByEventResult, run after the first UI block:
            // matching BookItems get their modified copy, and all other BookItems get null.
            val updatedInfoMap = userEventResult.modifiedItems.associateBy { it.hubId }
            val searchItems = searchResponses.values.filterNotNull().map { item ->
                item.data
            }.flatten()
            searchItems.filterIsInstance<BookItem>().forEach { item ->
                item.forceUpdateItem = updatedInfoMap[item.hubId]
            }
            withContext(
                uiScope.coroutineContext,
                SearchPresenterImplHandleUserArtEventClosure1x3(this@SearchPresenterImpl)
            )
        }
    }

    internal fun handleUiEffect(uiEffect: UiEffect) {
        // Only the listed effects are acted on; any other UiEffect is ignored. Plain book opens go
        // to the view with no position, the fake-book case goes to loadSyncedBookLauncher with the
        // Search source, and read-app opens go to searchProvider.
        when (uiEffect) {
            is UiEffect.OpenBook -> view?.openTextBook(
                hubId = uiEffect.bookInfo.hubId,
                position = null
            )
            is UiEffect.OpenFakeBook -> loadSyncedBookLauncher.launch(uiEffect.bookInfo.hubId, SourceInternal.Search)
            is UiEffect.OpenAudiobook -> view?.openAudioBook(uiEffect.bookInfo)
            is UiEffect.OpenTextBookInReadApp -> searchProvider.tryRunRead(uiEffect.bookId)
            is UiEffect.DeleteBook -> view?.deleteBook(uiEffect.bookInfo)
            is UiEffect.ShowToast -> view?.showToast(uiEffect.text)
            is UiEffect.AddBookToArchive -> view?.addBookToArchive(uiEffect.bookId)
            else -> Unit
        }
    }

    override fun clearResult() {
        // Sets query to an empty string rather than null, which still makes onStart reinit the
        // edit text. Request jobs are cancelled but their entries are kept. endReachedFlags,
        // resultCounts, loadedPages and adapterItemsByScreen are left for onTextChanged to reset.
        query = ""
        userQuery = null
        ignoreCorrection = false
        searchResponses.clear()
        searchResultsView.clear()
        updateSearchView.clear()
        errorSearchView.clear()
        requestJobs.values.forEach { it?.cancel() }
        // When a view is attached, the cached empty-query state is shown again, and popular items
        // are fetched if none are cached.
        view?.let {
            emptyQueryState?.let { viewState ->
                it.updateViewState(viewState)
            }
            getPopularSearchListIfNeed()
        }
    }

    override fun clearView() {
        view = null
    }

    override fun onAuthorItemClicked(authorItem: PersonListInfo, position: Int, screen: String) {
        // Logs to both the old and the new analytics, then opens the author screen with the id
        // converted to a string.
        searchAnalyticsOld.logSearchItemClicked("Search_type_author", position, screen)
        trackSearchResultClick(position, authorItem.id, authorItem.searchTypeTitle)
        appNavigator.openAuthorFragment(authorItem.id.toString())
    }

    override fun onBookItemAction(
        analyticsActionMiniCard: String?,
        searchTypeScreen: String,
        absoluteAdapterPosition: Int,
        book: BookInfoDomain
    ) {
        // Nothing is logged when no action name is given. The new analytics also needs a non-null
        // query and casts book to SearchItem, so the book must implement SearchItem or the cast
        // throws. The buy flag is true only when the action equals ANALYTICS_BUY_BUTTON.
        analyticsActionMiniCard?.also { action ->
            searchAnalyticsOld.onSearchItemButtonClicked(
                action,
                searchTypeScreen,
                absoluteAdapterPosition,
                book.isAnyAudio
            )
            query?.also {
                searchAnalytics.trackSearchItemButtonClick(
                    searchId,
                    it,
                    book.hubId,
                    (book as SearchItem).searchTypeTitle,
                    absoluteAdapterPosition,
                    ANALYTICS_BUY_BUTTON == analyticsActionMiniCard
                )
            }
        }
    }

    override fun onCreate(
        view: SearchView,
        searchTabsProvider: SearchTabsProvider,
        searchSavedInfo: SearchSavedInfo
    ) {
        // The view, searchId and tabs provider are set before anything that can read them.
        this.view = view
        searchId = searchSavedInfo.searchId
        this.searchTabsProvider = searchTabsProvider
        // A saved query is restored only when the presenter holds no query yet, so a presenter
        // that already has one keeps it.
        if (TextUtils.isEmpty(query) && !TextUtils.isEmpty(searchSavedInfo.savedQuery)) {
            query = searchSavedInfo.savedQuery
            userQuery = searchSavedInfo.savedCorrectedQuery
            ignoreCorrection = this.ignoreCorrection
            //Check search result
            val result = SearchManager.getSearchResult(query)
            // Restored responses replace the cache, and SearchManager is cleared so the stash is
            // used only once.
            if (null != result) {
                searchResponses = result
                SearchManager.clearResult()
            }
        }
        // The typed text takes priority over a corrected query when deciding what to restore.
        val initQuery = userQuery ?: query
        if (initQuery.isQueryValid()) {
            // Without cached responses, the query is replayed through onTextChanged with
            // forceToResult = false, which leads to the suggestions path. With cached responses,
            // the results area is shown and onOnSearchViewResume renders them for each tab.
            if (searchResponses.isEmpty()) {
                initQuery?.let { onTextChanged(it, false, false, false) }
            } else {
                view.updateClearQueryButtonVisibility(true)
                view.updateResultsVisibility(true)
                view.updateFullScreenLoading(false)
            }
        } else {
            // An invalid query shows the hints instead of results.
            view.updateClearQueryButtonVisibility(false)
            view.updateResultsVisibility(false)
            view.updateFullScreenLoading(false)
            view.updateHintsVisibility(true)
        }
        // The history subscription, popular list, library delegate registration and global
        // listeners start only after the view state is settled; onDestroy removes the delegate.
        bgScope.launch(block = SearchPresenterImplSubscribeToSearchHistoryListClosure(this))
        getPopularSearchListIfNeed()
        libraryManagerDependency.addDelegate(this)
        // Watches every EventSource entry.
        globalListenersHolder.watch(EventSource.entries)

        uiScope.launch(block = SearchPresenterImplEnableGlobalListenersClosure(this))
    }

    override fun onDestroy() {
        // Cancelling bgJob and uiJob is final. Both jobs are created once with the presenter, so a
        // new onCreate on the same instance would launch into cancelled scopes.
        view = null
        libraryManagerDependency.removeDelegate(this)
        bgJob.cancel()
        uiJob.cancel()
    }

    override fun onGenreItemClicked(genreItem: GenreListInfo, position: Int, searchTypeScreen: String) {
        // Opens the genre screen on its POPULAR tab; genreId is converted with toInt for
        // GenreDomain.
        searchAnalyticsOld.logSearchItemClicked("Search_type_genre", position, searchTypeScreen)
        trackSearchResultClick(position, genreItem.genreId, genreItem.searchTypeTitle)
        appNavigator.openGenreFragment(
            GenreDomain(
                genreItem.genreId.toInt(),
                genreItem.title
            ),
            GenreFragmentTab.POPULAR
        )
    }

    override fun onIgnoreCorrectionItemClicked(correctionInfo: SearchCorrectionInfo, position: Int) {
        // Reruns the search for the text before correction, with ignoreCorrection = true and
        // forceToResult = true. The flag then goes with every following request, and results are
        // requested at once instead of suggestions.
        searchAnalytics.trackGenuineRequestClick(searchId, correctionInfo.sourceQuery)
        onTextChanged(correctionInfo.sourceQuery, true, false, true)
        view?.updateQueryViews(correctionInfo.sourceQuery)
    }

    override fun onItemsScroll(firstCompletelyVisibleItemIndex: Int, searchTypeScreen: SearchTypeScreen) {
        // Analytics run only when the tab has both a cached response and built adapter items;
        // sendSearchResultsViewAnalytics then filters the position.
        val adapterItems = adapterItemsByScreen[searchTypeScreen]
        val searchResponse = searchResponses[searchTypeScreen]
        if (searchResponse != null && adapterItems != null) {
            sendSearchResultsViewAnalytics(
                searchResponse,
                searchTypeScreen,
                adapterItems,
                firstCompletelyVisibleItemIndex
            )
        }
    }

    override fun requestStatusDidChange(bookId: Long) {
        uiScope.launch {
            // Screens whose cached response is still the one the copies were built from get the
            // rebuilt copies, then each screen with a response is redrawn on the UI context.
            val previous = searchResponses.toMap()
            val updated = fetchSearchResponseFromBookRepository(bookId)
            updated.forEach { (screen, response) ->
                if (searchResponses.containsKey(screen) && searchResponses[screen] === previous[screen]) {
                    searchResponses[screen] = response
                }
            }
            // Iterates a copy of the entries because each redraw suspends, and the map may change
            // meanwhile.
            searchResponses.entries.toList().forEach { entry ->
                entry.value?.let { response ->
                    withContext(
                        uiScope.coroutineContext,
                        SearchPresenterImplRequestStatusDidChangeClosure1x1x1x1(
                            this@SearchPresenterImpl,
                            entry,
                            response
                        )
                    )
                }
            }
        }
    }

    override fun trackTabClick(analyticsTabId: TabId, searchTypeScreen: SearchTypeScreen) {
        // Besides tracking the click, records the tab so later analytics report its title.
        searchAnalytics.trackTabClick(analyticsTabId)
        currentSearchTypeScreen = searchTypeScreen
    }

    override fun onLastItemVisible(searchTypeScreen: SearchTypeScreen) {
        // Either marker stops paging, and a running job for the tab blocks a second request.
        // Example: with nextPage = 2 on the cached response, no running job and no error flag,
        // page 2 is requested with the default limit of 20. With no cached response, the page is
        // 0.
        val searchEndReached = endReachedFlags[searchTypeScreen] == true ||
                searchResponses[searchTypeScreen]?.nextPage == -1
        val currentJob = requestJobs[searchTypeScreen]
        if (currentJob == null || !currentJob.isActive) {
            if (errorSearchView[searchTypeScreen] != true && !searchEndReached) {
                val fragmentView = searchResultsView[searchTypeScreen]
                fragmentView?.updateFooterLoading(true)
                query?.also {
                    requestSearchResponse(
                        screen = searchTypeScreen,
                        query = it,
                        ignoreCorrection = ignoreCorrection,
                        page = searchResponses[searchTypeScreen]?.nextPage ?: 0
                    )
                }
            }
        }
    }

    override fun onOnSearchViewResume(
        searchResultFragment: SearchResultView,
        searchTypeScreen: SearchTypeScreen
    ) {
        // initQuery prefers the typed text over a corrected query and is used only for a fresh
        // request; the branch choice below uses query.
        val initQuery = userQuery ?: query
        if (query.isQueryValid()) {
            // The fragment is registered only while the query is valid.
            searchResultsView[searchTypeScreen] = searchResultFragment
            view?.updateResultsVisibility(true)
            view?.updateFullScreenLoading(false)
            when {
                // First branch: hasResult(query) is true and the tab is not stale, so only the
                // loader is hidden and view analytics are sent again for the current block.
                searchResultFragment.hasResult(query) && updateSearchView[searchTypeScreen] != true -> {
                    //Show earlier response
                    if (searchResultFragment.hasResult(query)) {
                        searchResultFragment.hideLoading()
                        bgScope.launch {
                            searchResponses[searchTypeScreen]?.let { entryResponse ->
                                makeAdapterItems(
                                    response = entryResponse,
                                    screen = searchTypeScreen,
                                    isFromNetwork = false
                                ).let { adapterItems ->
                                    sendSearchResultsViewAnalytics(
                                        entryResponse,
                                        searchTypeScreen,
                                        adapterItems,
                                        -1
                                    )
                                }
                            }
                        }
                    }
                }

                // Second branch: a response is cached, but hasResult(query) is false or the tab is
                // stale. Adapter items are rebuilt on the background scope with isFromNetwork =
                // true and passed to the fragment between two UI blocks.
                searchResponses.containsKey(searchTypeScreen) -> {
                    bgScope.launch {
                        withContext(
                            uiDispatcher,
                            SearchPresenterImplOnOnSearchViewResumeClosure1x1(
                                this@SearchPresenterImpl,
                                searchTypeScreen,
                                searchResultFragment
                            )
                        )
                        //When we have response - parse it
                        searchResponses[searchTypeScreen]?.let { entryResponse ->
                            makeAdapterItems(
                                response = entryResponse,
                                screen = searchTypeScreen,
                                isFromNetwork = true
                            ).let { adapterItems ->
                                withContext(
                                    uiDispatcher,
                                    SearchPresenterImplOnOnSearchViewResumeClosure1x2x1(
                                        searchResultFragment,
                                        entryResponse,
                                        adapterItems,
                                        this@SearchPresenterImpl,
                                        searchTypeScreen
                                    )
                                )
                            }
                        }
                        withContext(
                            uiDispatcher,
                            SearchPresenterImplOnOnSearchViewResumeClosure1x3(
                                this@SearchPresenterImpl,
                                searchTypeScreen
                            )
                        )
                    }
                }

                else -> {
                    // Third branch: nothing is cached for this tab, so page 0 is requested. Tabs
                    // other than the first get their first request here, when they are shown.
                    initQuery?.let { searchQuery ->
                        searchResultFragment.showLoading()
                        requestSearchResponse(
                            screen = searchTypeScreen,
                            query = searchQuery,
                            ignoreCorrection = ignoreCorrection,
                            page = 0
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        // Elvis binds tighter than ==, so this is true for a null or an empty query.
        if (query?.length ?: 0 == 0) {
            view?.initSearchEditText()
        }
    }

    override fun onOnSearchViewStop(searchTypeScreen: SearchTypeScreen) {
        // The key is kept with a null value, as described at searchResultsView.
        if (searchResultsView.containsKey(searchTypeScreen)) {
            searchResultsView[searchTypeScreen] = null
        }
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onReloadClick(refresh: Boolean) {
    }

    override fun onReloadClicked() {
        // With no result views yet, only the first tab is reloaded; otherwise every tab that has
        // attached a view is reloaded, including stopped ones.
        val screens = if (searchResultsView.isEmpty()) {
            mapOf(searchTabsProvider.pages[0] to null).keys
        } else {
            searchResultsView.keys
        }
        // Each listed tab gets a page 0 request. Before each one, the full-screen loader is shown
        // and the error views are hidden.
        screens.forEach { screen ->
            query?.also {
                view?.updateFullScreenLoading(true)
                view?.updateResultsVisibility(false)
                view?.updateNoNetworkErrorVisibility(false)
                view?.updateServerErrorVisibility(false)
                requestSearchResponse(
                    screen = screen,
                    query = it,
                    ignoreCorrection = ignoreCorrection,
                    page = 0
                )
            }
        }
    }

    override fun onSaveInstance() {
        // Stashes the responses under the current query so onCreate can pick them up.
        query?.let { SearchManager.addSearchResult(it, searchResponses) }
    }

    override fun errorRequestStatusDidChange(bookId: Long, errorCode: Int, errorMessage: String?) {
    }

    override fun onRetryClicked(searchTypeScreen: SearchTypeScreen) {
        // The error flag is cleared first so paging can resume. With no cached response, page 0 is
        // requested under the full loader; with a cached response and more pages, the next page is
        // requested under the footer loader. When nextPage is -1, nothing is requested.
        errorSearchView.remove(searchTypeScreen)
        if (searchResponses[searchTypeScreen] == null || searchResponses[searchTypeScreen]?.nextPage != -1) {
            if (searchResponses[searchTypeScreen] == null) {
                searchResultsView[searchTypeScreen]?.showLoading()
            } else {
                searchResultsView[searchTypeScreen]?.updateFooterLoading(true)
            }
            query?.also {
                requestSearchResponse(
                    screen = searchTypeScreen,
                    query = it,
                    ignoreCorrection = ignoreCorrection,
                    page = searchResponses[searchTypeScreen]?.nextPage ?: 0
                )
            }
        }
    }

    override fun onSequenceItemClicked(sequencesMainInfo: SequenceListInfo, position: Int, searchTypeScreen: String) {
        // After logging, opens the sequence screen with the Search source.
        searchAnalyticsOld.logSearchItemClicked("Search_type_sequence", position, searchTypeScreen)
        trackSearchResultClick(position, sequencesMainInfo.id, sequencesMainInfo.searchTypeTitle)
        appNavigator.openSequence(
            sequencesMainInfo.id,
            sequencesMainInfo.title,
            SourceInternal.Search
        )
    }

    override fun onTagItemClicked(tagItem: TagListInfo, position: Int, searchTypeScreen: String) {
        // Logs, then opens the tag screen built from the tag's id and title.
        trackSearchResultClick(position, tagItem.id, tagItem.searchTypeTitle)
        searchAnalyticsOld.logSearchItemClicked("Search_type_genre", position, searchTypeScreen)
        appNavigator.openTagFragment(TagModel(tagItem.id, tagItem.title))
    }

    override fun onTextChanged(
        text: String,
        ignoreCorrection: Boolean,
        isFromKeyboard: Boolean,
        forceToResult: Boolean
    ) {
        // A keyboard event that repeats the current query is ignored. Calls not from the keyboard
        // always go through, even with the same text.
        if (!isFromKeyboard || text != query) {
            suggestionJobs.values.forEach { it?.cancel() }
            suggestionJobs.clear()

            view?.run {
                updateClearQueryButtonVisibility(text.isNotEmpty())
                updateFullScreenLoading(true)
                updateResultsVisibility(false)
                updateNoNetworkErrorVisibility(false)
                updateServerErrorVisibility(false)
            }
            when {
                // When result views exist and the new text is blank, the list scrolls to the top
                // and each attached view shows its loader; otherwise the hints are hidden.
                searchResultsView.isNotEmpty() && !text.isQueryValid() -> {
                    view?.scrollToFirst()
                    searchResultsView.values.forEach {
                        it?.showLoading()
                    }
                }

                else -> {
                    view?.updateHintsVisibility(false)
                }
            }
            // All per-tab state is dropped and running requests are cancelled before the new query
            // is stored, so nothing from the previous query is kept. searchResultsView is emptied
            // too, so the next showResult calls initSearchChilds until the tabs attach again on
            // resume.
            searchResultsView.clear()
            endReachedFlags.clear()
            requestJobs.values.forEach { it?.cancel() }
            requestJobs.clear()
            updateSearchView.clear()
            searchResponses.clear()

            // The new text becomes query with no correction, and the ignoreCorrection argument
            // replaces the stored flag.
            this.query = text
            this.userQuery = null
            this.ignoreCorrection = ignoreCorrection
            resultCounts.clear()
            adapterItemsByScreen.clear()
            loadedPages.clear()
            // searchResponses was just cleared, so this reduces to: not forced and the text is
            // valid. Example: typing abc, or replaying a restored query with forceToResult =
            // false, asks for suggestions; clicking a suggestion, which passes forceToResult =
            // true, requests results.
            if (!forceToResult && query.isQueryValid() && (isFromKeyboard || searchResponses.isEmpty())) {
                bgScope.launch(block = SearchPresenterImplRequestSearchSuggestionsClosure(this, text))
            } else {
                // Only the first tab is requested now; the key set built from pages[0] has exactly
                // one element. A blank text shows the cached empty-query state instead.
                if (text.isQueryValid()) {
                    mapOf(searchTabsProvider.pages[0] to null).keys.forEach { searchTypeScreen ->
                        requestSearchResponse(
                            screen = searchTypeScreen,
                            query = text,
                            ignoreCorrection = ignoreCorrection,
                            page = 0
                        )
                    }
                } else {
                    view?.let {
                        emptyQueryState?.let { viewState ->
                            it.updateViewState(viewState)
                        }
                        getPopularSearchListIfNeed()
                    }
                }
            }
        }
    }

    private fun requestSearchResponse(
        screen: SearchTypeScreen,
        query: String,
        ignoreCorrection: Boolean?,
        page: Int,
        limit: Int = PAGE_SIZE
    ) {
        // Overwrites the stored job for the tab without cancelling the old one; callers such as
        // onTextChanged cancel earlier jobs. The limit defaults to PAGE_SIZE.
        requestJobs[screen] = bgScope.launch(
            block = SearchPresenterImplRequestSearchResponseClosure(
                this,
                screen,
                page,
                limit,
                query,
                ignoreCorrection
            )
        )
    }

    private suspend fun showResult(
        screen: SearchTypeScreen,
        startIndex: Int,
        response: SearchResponse,
        textQuery: String?
    ) {
        // Items are built in the background scope's context, so the build is cancelled along with
        // bgJob; isFromNetwork is true only for the first page.
        val adapterItems = withContext(bgScope.coroutineContext) {
            makeAdapterItems(
                response = response,
                screen = screen,
                isFromNetwork = startIndex == 0
            )
        }
        // Appends to the tab's running item list, so analytics see positions across all loaded
        // pages.
        val currentItems = adapterItemsByScreen.getOrDefault(screen, listOf())
        adapterItemsByScreen[screen] = currentItems + adapterItems
        withContext(uiDispatcher) {
            view?.updateFullScreenLoading(false)
            view?.updateHintsVisibility(false)
            // IxreNiaCampaign.SearchResultView is started whenever a page has data, on the UI
            // dispatcher.
            if (response.data.isNotEmpty()) {
                startCampaignUseCase(IxreNiaCampaign.SearchResultView)
            }
            // Work done only for the first page: correction info, empty-result analytics and view
            // analytics for the first block.
            if (startIndex == 0) {
                addCorrectionInfo(response)
                sendAnalyticsEmpty(response, screen, textQuery)
                trackEmptySearch(startIndex, response, screen)
                sendSearchResultsViewAnalytics(response, screen, adapterItems, -1)
            }
            when {
                // With no result views registered, the view's initSearchChilds gets this response.
                // With views registered but none for this tab, the tab is marked stale for the
                // next resume.
                searchResultsView.isEmpty() -> {
                    view?.initSearchChilds(response)
                }
                else -> {
                    view?.updateResultsVisibility(true)
                    if (searchResultsView[screen] == null) {
                        updateSearchView[screen] = true
                    } else {
                        // First pages are drawn as dynamic; later pages use afterRemove and turn
                        // the footer loader off.
                        searchResultsView[screen]?.showResult(
                            query = response.searchQuery,
                            correctionInfo = response.correctionInfo,
                            adapterItems = adapterItems,
                            isDynamic = startIndex == 0,
                            afterRemove = startIndex > 0,
                        )
                        if (startIndex > 0) {
                            searchResultsView[screen]?.updateFooterLoading(false)
                        }
                    }
                }
            }
        }
    }

    internal fun String?.isQueryValid(): Boolean {
        // Null, empty and whitespace-only text are all invalid: a single space gives false, and a
        // gives true.
        return !isNullOrBlank()
    }

    private fun trackSearchResultClick(position: Int, id: Long, searchTypeTitle: String?) {
        // Nothing is tracked when query is null.
        query?.also {
            searchAnalytics.trackSearchResultsClickItem(
                searchId = searchId,
                query = it,
                itemId = id,
                itemType = searchTypeTitle,
                addPosition = position,
                searchTabSelected = resourceProvider.getString(getSearchTabTitle(currentSearchTypeScreen))
            )
        }
    }

    private fun sendSearchResultsViewAnalytics(
        response: SearchResponse,
        screen: SearchTypeScreen,
        items: List<DelegateAdapterItem>,
        position: Int,
    ) {
        // stepSize is the first page's item count; when there is no count or the count is zero,
        // nothing is reported.
        val stepSize = resultCounts[screen]
        if (stepSize != null && stepSize != 0) {
            // position is a first completely visible index, or -1, which means the block last
            // reported (or block 0 if none). A real position passes only if it was not reported
            // before.
            if (!loadedPages.getOrDefault(screen, setOf())
                    .contains(position) || position == -1
            ) {
                // The values in loadedPages are insertion-ordered sets built with +, so last()
                // gives the most recently recorded position.
                val standardizedPos = if (position == -1) loadedPages[screen]?.last() ?: 0 else position
                // Example with stepSize 20 and 40 items: position 20 passes (20 % 20 == 0 and 40
                // >= 40), records 20 and slices items 20 to 39. Position 25 fails the modulo
                // check, and position 40 fails the size check until a third page arrives.
                if (standardizedPos % stepSize == 0 && items.size >= standardizedPos + stepSize) {
                    // A call with -1 reports without recording anything.
                    if (position != -1) {
                        loadedPages[screen] = (loadedPages.getOrDefault(screen, setOf()) + setOf(position))
                    }
                    val searchItems = if (items.size >= standardizedPos + stepSize) {
                        items.subList(
                            standardizedPos,
                            standardizedPos + stepSize
                        )
                    } else {
                        listOf()
                    }
                    // For a passing position, resultPage is standardizedPos / stepSize + 1, so
                    // position 0 reports page 1 and position 20 with stepSize 20 reports page 2.
                    // genuineRequest is true whenever the response has correction info. Missing
                    // counters report 0, and itemTypes joins the sliced item ids with commas, or
                    // is empty when nothing was sliced.
                    searchAnalytics.trackSearchResultsView(
                        searchId = searchId,
                        query = response.searchQuery,
                        searchResultCount = SearchResultCount(
                            total = response.counter?.total ?: 0,
                            textCount = response.counter?.textBookCount ?: 0,
                            audioCount = response.counter?.audiobookCount ?: 0,
                            authorCount = response.counter?.personCount ?: 0,
                            collectionCount = response.counter?.collectionCount ?: 0,
                            sequenceCount = response.counter?.seriesCount ?: 0,
                            podcastCount = response.counter?.podcastCount ?: 0,
                            genreCount = response.counter?.genreCount ?: 0,
                            tagCount = response.counter?.tagCount ?: 0
                        ),
                        genuineRequest = response.correctionInfo != null,
                        itemTypes = searchItems.map { it.id().toString() }.takeIf { it.isNotEmpty() }
                            ?.reduce { acc, s -> "$acc,$s" } ?: "",
                        resultPage = if (stepSize != null) (standardizedPos / stepSize) + (if (standardizedPos % stepSize == 0) 1 else 2) else 0,
                        searchTabSelected = resourceProvider.getString(getSearchTabTitle(screen)),
                        promo = booleansToOneAndZeroSingleString(searchItems.map {
                            // An item counts as promo only when its content is ArtContent whose
                            // bookInfo converts to a MiniBookDomain with a promoId that is
                            // non-null and non-zero. The flags go to
                            // booleansToOneAndZeroSingleString in item order.
                            val bookItem: MiniBookDomain? = ((it.content() as? ArtContent)
                                ?.bookInfo
                                ?.castToMiniBookDomain())
                            bookItem?.promoData?.promoId.let { promoId ->
                                (promoId ?: 0) != 0
                            }
                        })
                    )
                }
            }
        }
    }

    companion object {
        /**
         * PAGE_SIZE is the default limit for each request; ANALYTICS_BUY_BUTTON is compared with
         * the mini-card action name.
         */
        private const val PAGE_SIZE = 20
        private const val ANALYTICS_BUY_BUTTON = "BUY"
    }
}
