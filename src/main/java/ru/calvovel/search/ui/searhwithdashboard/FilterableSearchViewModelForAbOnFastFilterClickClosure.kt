/*
 * Handles a fast filter chip tap for one screen type. The facet list and state are updated first,
 * then results are refreshed with the new filters.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem
import ru.calvovel.search.ui.SearchTypeScreen

internal class FilterableSearchViewModelForAbOnFastFilterClickClosure(
    private val viewModel: FilterableSearchViewModelForAb,
    private val fastFilterItem: FastFilterItem,
    private val searchTypeScreen: SearchTypeScreen
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateFacetListForScreenType(searchTypeScreen, fastFilterItem)
        viewModel.updateStateForScreenTypeOnFastFilterClick(fastFilterItem, searchTypeScreen)
        viewModel.refreshResultsWithNewFiltersForAScreenType(searchTypeScreen)
        // The click event is sent only after the refresh call returns.
        viewModel.sendFilterClickEvent(fastFilterItem)
    }
}
