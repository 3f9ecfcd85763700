/*
 * Handles a fast-filter chip click for one screen type in a fixed order: facets are updated first,
 * then screen state, then results are refreshed, and the click event is sent last.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.search.ui.SearchTypeScreen

internal class FilterableSearchViewModelOnFastFilterClickClosure(
    private val viewModel: FilterableSearchViewModel,
    private val fastFilterItem: FastFilterItem,
    private val searchTypeScreen: SearchTypeScreen) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            updateFacetListForScreenType(searchTypeScreen, fastFilterItem)
            updateStateForScreenTypeOnFastFilterClick(fastFilterItem, searchTypeScreen)
            // Comes after both updates, so any filter state they change is in place before results
            // are refreshed.
            refreshResultsWithNewFiltersForAScreenType(searchTypeScreen)
            sendFilterClickEvent(fastFilterItem)
        }
    }
}
