/*
 * Collects each facet list, stores it on the view model and emits a copy of the current data state
 * with the fast filters, selected-facet count, sorting state and reset-button state recomputed
 * from it.
 */
package ru.calvovel.android.ui.fragments.booklists.filters

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import ru.calvovel.android.filters.domain.FacetsList
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel.FiltersUiState
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListViewModel.SortingState

internal class FacetsCollector(
    private val model: FilterableBooksListViewModel
): FlowCollector<FacetsList> {
    override suspend fun emit(value: FacetsList) {
        applyFacets(value)
    }

    private suspend fun applyFacets(facetsList: FacetsList) = with(model) {
        currentFacetsList = facetsList
        val uiState = filtersUiState
        val currentState = getCurrentDataState()

        uiState.emit(
            currentState.copy(
                fastFacetsItems = convertToFastFilterItems(facetsList.fastFacets),
                currentFacetsCount = facetsList.facets?.flatMap { it.data }?.count { it.isSelected } ?: 0,
                sortingState = if (!showSortingItem && filtersUiState.value != FiltersUiState.None) {
                    (filtersUiState.value as? FiltersUiState.Data)?.sortingState ?: SortingState.None
                } else {
                    if (!showSortingItem) {
                        SortingState.None
                    } else {
                        SortingState.Data(artsOrder)
                    }
                },
                isResetButtonActive = FilteredTilesFlow(tilesFlow)
                    .first()
                    .size > 1 || facetsList.fastFacets?.any { it.isSelected } == true
            )
        )
    }
}
