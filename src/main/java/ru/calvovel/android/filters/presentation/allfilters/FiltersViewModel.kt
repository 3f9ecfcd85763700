/*
 * Keeps the selected filters in SavedStateHandle under FILTERS_KEY_FACET_LIST and exposes a UI
 * state built from them. User actions change the selection there, and refreshFilters turns the
 * selection into query parameters on the URL. It passes that URL to the use case, stores the
 * returned facet list back in SavedStateHandle, and publishes the matching state. The facet list
 * and URL keys must be set before construction, because init and every refresh read them through
 * getters that throw when they are absent.
 */
package ru.calvovel.android.filters.presentation.allfilters

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.core.models.filters.FacetData
import ru.calvovel.android.core.models.filters.FacetName
import ru.calvovel.android.filters.analytics.FiltersAnalytics
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.filters.domain.GetFiltersByUrlUseCase
import ru.calvovel.android.filters.navigator.FiltersNavigator
import ru.calvovel.android.filters.presentation.adapters.FilterActionType
import ru.calvovel.android.filters.presentation.adapters.OnFilterClickListener
import ru.calvovel.android.filters.presentation.mapper.FilterAdapterItemsMapper

internal class FiltersViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val filtersByUrlUseCase: GetFiltersByUrlUseCase,
    private val adapterItemsMapper: FilterAdapterItemsMapper,
    private val navigator: FiltersNavigator,
    private val analytics: FiltersAnalytics
) : ViewModel(), OnFilterClickListener {

    /**
     * Holds an empty default only until init replaces it with state built from the saved facet
     * list.
     */
    private val mutableUiState = MutableStateFlow(FiltersUiState())

    val filtersUiState: StateFlow<FiltersUiState> = mutableUiState.asStateFlow()

    init {
        // Reads facetList, so construction throws IllegalStateException unless
        // FILTERS_KEY_FACET_LIST is already in the saved state.
        mutableUiState.update {
            FiltersUiState(
                foundBooksCount = facetList.counters?.filteredSearchResultsCount ?: 0,
                formattedBooksCount = facetList.counters?.formattedFilteredSearchResultsCount ?: "",
                filterItems = adapterItemsMapper.mapAllFilters(facetList)
            )
        }
    }

    /**
     * Builds the request from the stored selection rather than the UI state. When the use case
     * returns null, nothing is stored and the loading flag set here stays on.
     */
    private suspend fun refreshFilters() {
        mutableUiState.update { it.copy(isLoading = true) }
        val selectedFacets = facetList.facets.orEmpty()
            .flatMap { it.data }
            .filter { it.isSelected }
        // The path is only prefixed when no segment equals "foundation", so "genres/12" becomes
        // "foundation/genres/12" and "foundation/genres/12" stays as it is.
        val uriBuilder = if (Uri.parse(url).buildUpon().build().pathSegments.contains("foundation")) {
            Uri.parse(url).buildUpon()
        } else {
            Uri.parse("foundation/" + url).buildUpon()
        }
        // Each selected item adds one parameter, so two selected values of one facet give two
        // parameters with the same name. For example, "foundation/genres/12?q=ru&limit=1".
        selectedFacets.forEach {
            val queryName = it.queryName.toString()
            uriBuilder.appendQueryParameter(queryName, it.value)
        }
        // Asks for one result, since the state is built only from the returned counters and
        // facets.
        uriBuilder.appendQueryParameter("limit", "1")
        val newUrl = uriBuilder.build().toString()
        val filterByUrl = filtersByUrlUseCase(newUrl)
        if (filterByUrl != null) {
            // Replaces the local selection with the returned list, so later toggles start from the
            // server's facets.
            savedStateHandle["FILTERS_KEY_FACET_LIST"] = filterByUrl
            mutableUiState.update {
                FiltersUiState(
                    foundBooksCount = filterByUrl.counters?.filteredSearchResultsCount ?: 0,
                    formattedBooksCount = filterByUrl.counters?.formattedFilteredSearchResultsCount ?: "",
                    isLoading = false,
                    filterItems = adapterItemsMapper.mapAllFilters(filterByUrl)
                )
            }
        }
    }

    /**
     * Has no backing field, so each access reads the saved state again and sees writes made just
     * before it.
     */
    val facetList: FacetsList
        get() = savedStateHandle.get<FacetsList>("FILTERS_KEY_FACET_LIST")
            ?: throw IllegalStateException("must provide facets")

    val url: String
        get() = savedStateHandle.get<String>("FILTERS_KEY_URL")
            ?: throw IllegalStateException("must provide facets")

    override fun onFilterClick(actionType: FilterActionType) {
        when (actionType) {
            is FilterActionType.OnFilterCLick -> {
                val item = actionType.item
                viewModelScope.launch {
                    // Matches by title across all facets, so items in different facets with the
                    // same title toggle together.
                    savedStateHandle["FILTERS_KEY_FACET_LIST"] = facetList.copy(facets = facetList.facets?.map { facet ->
                        facet.copy(
                            data = facet.data.map {
                                if (it.title == item.name) {
                                    it.copy(isSelected = !it.isSelected)
                                } else {
                                    it
                                }
                            }
                        )
                    })
                    refreshFilters()

                    // Read only after the refresh, so a missing SOURCE_INTERNAL throws in the
                    // coroutine after the new state is already published.
                    val source = savedStateHandle.get<String>("SOURCE_INTERNAL")
                        ?: throw IllegalStateException("must provide facets")
                    analytics.sendFilterClickEvent(
                        isSelected = !item.isSelected,
                        filterQueryName = item.queryName,
                        filterValue = item.value,
                        searchQuery = null,
                        sourceInternal = source
                    )
                }
            }
            is FilterActionType.OnDismissAllClick -> {
                // Clears every item, then publishes the cleared rows at once with the loading
                // flag, before the refresh runs.
                val currentFacetList = facetList
                savedStateHandle["FILTERS_KEY_FACET_LIST"] = currentFacetList.copy(
                    facets = facetList.facets?.map {
                        it.copy(
                            data = it.data.map { filterItem ->
                                filterItem.copy(isSelected = false)
                            }
                        )
                    }
                )
                mutableUiState.update { it.copy(isLoading = true, filterItems = adapterItemsMapper.mapAllFilters(facetList)) }
                viewModelScope.launch {
                    refreshFilters()
                }
            }
            is FilterActionType.OnShowMoreFiltersClick -> {
                // Only the languages facet opens a sub-screen, with all its values and the first
                // matching facet's title. Other query names do nothing.
                if (actionType.queryName == FacetName.LANGUAGES.toString()) {
                    val facets = facetList.facets?.filter { it.queryName == FacetName.LANGUAGES }
                    val data = facets?.flatMap { it.data } ?: emptyList()
                    val title = facets?.firstOrNull()?.title.orEmpty()
                    navigator.openLanguageFilters(languages = data, title = title)
                }
            }
        }
    }

    fun onModifiedFiltersListReceived(list: List<FacetData>) {
        // Lookup by title: when titles repeat in the list, the last entry wins.
        val mappedList = list.associateBy { it.title }
        savedStateHandle["FILTERS_KEY_FACET_LIST"] = facetList.copy(
            facets = facetList.facets?.map {
                it.copy(
                    data = it.data.map { filterItem ->
                        filterItem.copy(isSelected = mappedList[filterItem.title]?.isSelected ?: filterItem.isSelected)
                    }
                )
            }
        )
        viewModelScope.launch {
            refreshFilters()
        }
    }
}
