/*
 * Handles a fast filter chip tap on one search screen by calling four view model steps in a fixed
 * order. The facet list and that screen's state are updated first, then results are refreshed with
 * the new filters, and the click event is sent last.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFilterItem

internal class FilterableSearchViewModelOnFastFilterClickClosure(
    private val viewModel: FilterableSearchViewModel,
    private val fastFilterItem: FastFilterItem,
    private val searchTypeScreen: SearchTypeScreen,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            updateFacetListForScreenType(item = fastFilterItem, screenType = searchTypeScreen)
            updateStateForScreenTypeOnFastFilterClick(item = fastFilterItem, screen = searchTypeScreen)
            refreshResultsWithNewFiltersForAScreenType(searchTypeScreen)
            sendFilterClickEvent(fastFilterItem)
        }
    }
}
