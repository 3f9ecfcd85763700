/*
 * Collects the global event flow from the model's listeners holder and forwards each event to
 * GlobalEventCollector for handling.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope

internal class FilterableSearchViewModelEnableGlobalListenersClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.globalListenersHolder.eventFlow.collect(GlobalEventCollector(model))
    }
}
