/*
 * Collects the view model's pending search request flow, skipping null emissions and handing each
 * remaining request signal to a PendingSearchRequestCollector.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

internal class FilterableSearchViewModelCollectPendingSearchRequestsClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.observePendingSearchRequestUseCase()
            .filterNotNull()
            .collect( PendingSearchRequestCollector(model))
    }
}
