/*
 * Collects the global listeners holder's event flow while the calling coroutine runs, and
 * GlobalEventFlowCollector hands each event to the view model's global event handler.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

/**
 * Forwards every global event to the view model.
 */
class FilterableSearchViewModelForAbEnableGlobalListenersClosure(
    private val viewModel: FilterableSearchViewModelForAb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.globalListenersHolder
            .eventFlow
            .collect(GlobalEventFlowCollector(viewModel))
    }
}
