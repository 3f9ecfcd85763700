/*
 * Adds facet filters and sort order to a paginated book list whose loading, paging and analytics
 * come from the base list view model. The facets subscription fills the chip state and a stored
 * facets list. Chip clicks, filters from the filters screen and sort changes all go through one
 * job slot, so each newer request cancels the older pending one. Every request ends in
 * applyFilters, which joins the selected facet values with one order query, rebuilds the URL with
 * createUrl and refreshes the list from it. The sort bottom sheet is requested through a one-shot
 * event flow.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.adultdialog.domain.GetIsSafeModeUnspecifiedOrEnabledUseCase
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.analytics.TileAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.FacetedUrl
import ru.calvovel.android.core.models.PreAssembledUrl
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.domain.ListContentType
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.domain.SendLoadedBooksInListAnalyticsUseCase
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.domain.FastFacet
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFiltersDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.sorting.SortingIconDelegateAdapter
import ru.calvovel.android.filters.presentation.adapters.sorting.SortingIconItem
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
import ru.calvovel.android.ui.fragments.booklists.getSourceInternalFromListName
import ru.calvovel.android.ui.fragments.booklists.base.BooksListFoundationViewModel
import ru.calvovel.android.ui.fragments.booklists.base.event.ArtListViewAnalyticsHandler
import ru.calvovel.android.ui.fragments.booklists.utils.ListWithExtraItemsInBetweenTilesCreator

/**
 * Passes most dependencies on to the base list view model and keeps only those it needs for
 * facets, sorting, navigation and analytics. It serves as the click listener for both the fast
 * filter chips and the sorting icon.
 */
open class FilterableBooksListViewModel(
    private val initialUrl: ArtListUrlData,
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
    private val subscribeToFacetsListUseCase: SubscribeToFacetsListUseCase,
    private val refreshArtListWithNewUrlUseCase: RefreshArtListWithNewUrlUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase: GetIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase: IsDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    savedStateHandle: SavedStateHandle,
    private val filtersNavigator: FiltersNavigator,
    private val filtersAnalytics: FiltersAnalytics,
    private val listName: String,
    private val tileAnalytics: TileAnalytics,
    artListViewAnalyticsHandler: ArtListViewAnalyticsHandler,
    sendLoadedBooksInListAnalyticsUseCase: SendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider: ApplicationScopeProvider,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator: ListWithExtraItemsInBetweenTilesCreator,
    appNavigator: AppNavigator,
) : BooksListFoundationViewModel(
    initialUrl,
    contentType,
    loadArtListByUrlUseCase,
    loadMoreArtListByUrlUseCase,
    subscribeStateArtListUseCase,
    subscribeBooksArtListUseCase,
    refreshArtListByUrlUseCase,
    hasMoreArtListByUrlUseCase,
    refreshCurrentPageArtListFromCacheUseCase,
    artListPaginationFoundationRepository,
    getRecommendationsModelVersionUseCase,
    getIsSafeModeUnspecifiedOrEnabledUseCase,
    isDraftRebrandingEnabledUseCase,
    getStringUrlFromArtListUrlDataUseCase,
    artListViewAnalyticsHandler,
    savedStateHandle,
    sendLoadedBooksInListAnalyticsUseCase,
    applicationScopeProvider,
    coroutineDispatcherProvider,
    listWithExtraItemsInBetweenTilesCreator,
    appNavigator
), FastFiltersDelegateAdapter.FastFacetsClickListener, SortingIconDelegateAdapter.SortingIconClickListener {

    // Stays None until the first facets list or sort change arrives; from then on it is always
    // Data.
    sealed class FiltersUiState {
        /**
         * enabledFiltersCount and isFastFiltersVisible are never changed in this class; each copy
         * just carries them over.
         */
        data class Data(
            val fastFilters: List<FastFilterItem> = listOf(),
            val enabledFiltersCount: Int = 0,
            val sortingState: SortingState = SortingState.None,
            val isFastFiltersVisible : Boolean = true,
        ) : FiltersUiState()

        data object None : FiltersUiState()
    }

    // None hides the sorting item, and Data carries the order to show.
    sealed class SortingState {
        data class Data(
            val artsOrder: ArtsOrderDomain = ArtsOrderDomain.POPULAR,
        ) : SortingState()

        data object None : SortingState()
    }

    // Exposed through a getter that returns this same mutable instance, so code outside can also
    // set the value.
    private val filtersUiStateFlow = MutableStateFlow<FiltersUiState>(FiltersUiState.None)
    val filtersUiState: MutableStateFlow<FiltersUiState>
        get() = filtersUiStateFlow

    // Also used by loadInitial and by every refresh that applyFilters starts.
    override fun getSaveBookPolicy(): SaveBookPolicy =
        SaveBookPolicy.WithoutCacheInfo

    // Shared by chip clicks, new filters from the filters screen and sort changes: each cancels
    // the pending job before starting its own, so the last request wins.
    private var filterJob: Job? = null

    // Holds the current sort order, not a flow. setInitialSortingType and onSortingTypeChanged set
    // it, and init and applyFilters read it.
    private var artsOrderFlow: ArtsOrderDomain = ArtsOrderDomain.POPULAR

    // A missing argument means the sorting item is shown.
    internal val showSortingItem: Boolean =
        savedStateHandle.get<Boolean>("ARG_SHOW_SORTING_FOUNDATION_LIST_BOOK_ITEM") ?: true

    // Replaced on each facets emission and on each chip click. applyFilters reads it when no list
    // is passed in.
    private var facetsList: FacetsList = FacetsList()

    // Has no replay or buffer, so an event emitted while nothing collects is dropped.
    private val uiEventsFlow = MutableSharedFlow<UiEvent>()
    val uiEvents: SharedFlow<UiEvent> = uiEventsFlow.asSharedFlow()

    init {
        bgScope.launch {
            // Runs before collecting, so the first chip state already shows the order taken from
            // the URL, not the default.
            setInitialSortingType()

            // Null emissions are skipped, so state stays None until a real facets list arrives.
            subscribeToFacetsListUseCase()
                .filterNotNull()
                .collect { newFacetsList ->
                    facetsList = newFacetsList
                    // copy keeps the existing enabledFiltersCount and visibility flag and replaces
                    // only the chips and the sorting state.
                    filtersUiState.emit(
                        getCurrentDataState().copy(
                            fastFilters = convertToFastFilterItems(newFacetsList.fastFacets),
                            sortingState = if (showSortingItem) SortingState.Data(artsOrderFlow) else SortingState.None,
                        )
                    )
                }
        }
    }

    // Always built from initialUrl, so chosen filters and order are not part of this string.
    fun getStringUrl(): String = getStringUrlFromArtListUrlDataUseCase(initialUrl)

    // Loads the unfiltered initial URL with the cache policy; filters reach the list only through
    // later refreshes.
    override fun loadInitial() {
        bgScope.launch {
            loadArtListByUrlUseCase(initialUrl, CachePolicy.CACHE, getSaveBookPolicy())
        }
    }

    // Overrides the base refresh with an empty body.
    override fun refreshCurrent() {
        /* Without refreshing */
    }

    // Each click toggles the facets and chips at once. Only the refresh is debounced: each click
    // cancels the pending job, so rapid taps within 300 ms collapse into one refresh. Facet
    // selection is still recomputed from the latest clicked item's isSelected state.
    override fun onFastFacetClick(clickedFilterItem: FastFilterItem) {
        // Stays null when the stored list has no facets. Example: an unselected chip is clicked,
        // so every facet value with the same title is set to selected, and so is the subscription
        // facet value when both sides carry that facet name.
        val facets = facetsList.facets?.map { facet ->
            facet.copy(data = facet.data.map {
                if (it.title == clickedFilterItem.title || isBothLitresSubscriptionFilters(it, clickedFilterItem)) {
                    it.copy(isSelected = !clickedFilterItem.isSelected)
                } else
                    it
            })
        }

        // Must be stored before the delayed job runs, because applyFilters(null) reads this field.
        facetsList = facetsList.copy(facets = facets)

        val currentState = getCurrentDataState()

        // Reads the state again instead of reusing currentState. The chip itself is flipped from
        // its own flag, whereas the facets above use the flag of the clicked item.
        val fastItems = getCurrentDataState().fastFilters.map {
            if (it.title == clickedFilterItem.title) {
                it.copy(isSelected = !it.isSelected)
            } else
                it
        }

        // Set right away so the chip changes at once, before the debounced refresh.
        filtersUiState.value = currentState.copy(
            fastFilters = fastItems,
        )

        filterJob?.cancel()
        filterJob = bgScope.launch {
            delay(DELAY)

            // Passes null so the refresh is built from the facetsList stored above.
            applyFilters(facets = null)

            // Runs only after the refresh call returns and only if the job is not cancelled, so
            // collapsed taps send one event, for the last clicked chip.
            sendFilterClickEvent(clickedFilterItem)
        }
    }

    // Takes a full facets list, for example from the filters screen. Nothing happens when it
    // equals the stored list.
    fun onNewFiltersReceived(newFacetsList: FacetsList) {
        if (newFacetsList != facetsList) {
            filterJob?.cancel()
            // Uses a 100 ms delay and viewModelScope, not the chip debounce. The stored facetsList
            // is not replaced here; the refresh uses the list passed in.
            filterJob = viewModelScope.launch {
                delay(100L)
                applyFilters(facets = newFacetsList)
            }
        }
    }

    // The clicked item is ignored; every click only asks the UI to show the sort sheet.
    override fun onSortingIconClick(clickedSortingIconItem: SortingIconItem) {
        viewModelScope.launch {
            uiEventsFlow.emit(UiEvent.ShowSortingBottomSheet)
        }
    }

    // Cancels any pending chip or filter refresh and starts an undelayed one on the background
    // scope. The order field and sort state are set in a separate coroutine on viewModelScope.
    fun onSortingTypeChanged(artsOrder: ArtsOrderDomain) {
        filterJob?.cancel()
        viewModelScope.launch {
            this@FilterableBooksListViewModel.artsOrderFlow = artsOrder
            filtersUiState.emit(getCurrentDataState().copy(sortingState = SortingState.Data(artsOrder)))
        }
        filterJob = bgScope.launch {
            applyFilters(facets = null)
        }
    }

    // Opens the filters screen with the original URL string and the facets list currently held by
    // the subscription.
    fun openFilters() {
        val urlString = getStringUrl()
        // Returns without navigating when no facets list has been received yet.
        val facetsList = subscribeToFacetsListUseCase().value ?: return
        // The analytics source from tile analytics takes priority; the list name supplies one only
        // when that is absent.
        val analyticsScreen = (tileAnalytics.internalSource?.value
            ?: getSourceInternalFromListName(listName).nameParam)
        filtersNavigator.openFilters(
            urlString,
            facetsList,
            sourceInternal = analyticsScreen,
        )
    }

    // A null facet list yields no chips.
    internal fun convertToFastFilterItems(fastFacets: List<FastFacet>?): List<FastFilterItem> =
        fastFacets?.map { facet ->
            val isAuthorOrSequenceList = initialUrl is ArtListUrlData.AuthorArtsUrl ||
                initialUrl is ArtListUrlData.SequenceArtsUrl
            // Example: an author list with an "audiobook" facet passes its documentsCount, while a
            // genre list, or a facet of any other value, passes null.
            val isBookTypeFacet = facet.value == "text_book" || facet.value == "audiobook"
            // The documents count is shown only for book type filters of author and sequence lists
            FastFilterItem(
                facet.queryName,
                facet.title,
                facet.isSelected,
                facet.value,
                if (isAuthorOrSequenceList && isBookTypeFacet) facet.documentsCount else null,
            )
        } ?: emptyList()

    // Falls back to a default Data while the state is None, so the first update from None starts
    // from default fields.
    internal fun getCurrentDataState(): FiltersUiState.Data =
        filtersUiState.value as? FiltersUiState.Data ?: FiltersUiState.Data()

    // Matches the subscription facet on both sides: the facet data compares the enum itself, the
    // chip compares its string form.
    private fun isBothLitresSubscriptionFilters(facetData: FacetData, filterItem: FastFilterItem): Boolean =
        facetData.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS &&
            filterItem.queryName == FacetName.ONLY_LITRES_SUBSCRIPTION_ARTS.toString()

    // Reports the state after the click: an unselected chip is sent as true.
    private fun sendFilterClickEvent(clickedFilterItem: FastFilterItem) {
        val analyticsScreen = (tileAnalytics.internalSource?.value
            ?: getSourceInternalFromListName(listName).nameParam)
        filtersAnalytics.sendFilterClickEvent(
            !clickedFilterItem.isSelected,
            clickedFilterItem.queryName,
            clickedFilterItem.value,
            null,
            analyticsScreen,
        )
    }

    // Sequence lists always sort by SERIES_ASC, whatever their URL says.
    private fun setInitialSortingType() {
        // For a faceted URL, an "o" facet here takes priority over the query parameter read below.
        val orderFromFacets = (initialUrl as? FacetedUrl)?.facetsList?.find { it.name == "o" }?.value
        val orderFromPreAssembledUrl = (initialUrl as? PreAssembledUrl)?.let {
            Uri.parse(it.url).getQueryParameter("o")
        }
        // Only NEWEST and POPULAR query values are recognised; a missing or other value gives
        // POPULAR. Example: a pre-assembled URL whose "o" parameter equals NEWEST.queryValue gives
        // NEWEST.
        val orderFromUrl = orderFromFacets ?: orderFromPreAssembledUrl
        artsOrderFlow = when (initialUrl) {
            is ArtListUrlData.SequenceArtsUrl -> ArtsOrderDomain.SERIES_ASC
            else -> when (orderFromUrl) {
                ArtsOrderDomain.NEWEST.queryValue -> ArtsOrderDomain.NEWEST
                ArtsOrderDomain.POPULAR.queryValue -> ArtsOrderDomain.POPULAR
                else -> ArtsOrderDomain.POPULAR
            }
        }
    }

    // A null argument means the stored facetsList is used.
    private suspend fun applyFilters(facets: FacetsList?) {
        // Every selected value across all facets becomes one query pair. A list without facets
        // contributes nothing.
        val enabledFilters = (facets ?: facetsList).facets?.map { facet ->
            facet.data.filter { it.isSelected }
        }?.flatten()
            ?.map { FilterQuery(it.queryName.toString(), it.value) } ?: emptyList()

        // Exactly one "o" query is added for the current order; any order other than the three
        // listed falls back to POPULAR. Example: two selected values plus NEWEST give three
        // queries, with the order last.
        val filters: List<FilterQuery> = when (artsOrderFlow) {
            ArtsOrderDomain.NEWEST -> listOf(
                FilterQuery(
                    "o",
                    ArtsOrderDomain.NEWEST.queryValue
                )
            )

            ArtsOrderDomain.POPULAR -> listOf(
                FilterQuery(
                    "o",
                    ArtsOrderDomain.POPULAR.queryValue
                )
            )

            ArtsOrderDomain.SERIES_ASC -> listOf(
                FilterQuery(
                    "o",
                    ArtsOrderDomain.SERIES_ASC.queryValue
                )
            )

            else -> listOf(
                FilterQuery(
                    "o",
                    ArtsOrderDomain.POPULAR.queryValue
                )
            )
        }

        // The new URL is always built from initialUrl, never from a previously filtered URL, so
        // each refresh carries the full set of filters.
        val freshCatalitUrl = createUrl(initialUrl, enabledFilters + filters)
        refreshArtListWithNewUrlUseCase(freshCatalitUrl, getSaveBookPolicy())
    }

    // Events are one-shot and are sent through uiEventsFlow, not kept in state.
    sealed class UiEvent {
        data object ShowSortingBottomSheet : UiEvent()
    }

    companion object {
        /**
         * Debounce for fast chip clicks only.
         */
        private const val DELAY = 300L

        /**
         * The when has no else branch, so each new ArtListUrlData subtype needs a branch here. URL
         * types with facetsList get it replaced entirely by chosenFilters; similar, editors'
         * choice, advertising, common and recommended URLs come back unchanged, so filters and
         * order have no effect on them.
         */
        fun createUrl(initialUrl: ArtListUrlData, chosenFilters: List<FilterQuery>): ArtListUrlData = when (initialUrl) {
            is ArtListUrlData.CommonArtsWithFacetsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.GenreArtsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.SimilarArtsUrl -> initialUrl
            is ArtListUrlData.PopularArtsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.EditorsChoiceArtsUrl -> initialUrl
            is ArtListUrlData.SequenceArtsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.AuthorArtsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.AdvertisingSimilarArtsUrl -> initialUrl
            is ArtListUrlData.GenreArtsUrlByGenreId -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.TagArtsUrl -> initialUrl.copy(facetsList = chosenFilters)
            is ArtListUrlData.CommonArtsUrl -> initialUrl
            is ArtListUrlData.RecommendedArtsUrl -> initialUrl
        }
    }
}
