/*
 * Collects globalListeners.eventFlow and hands each event through GlobalEventCollector to the
 * model's handleGlobalEvent.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

internal class FilterableSearchViewModelEnableGlobalListenersClosure(
    private val model: FilterableSearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.globalListeners.eventFlow.collect(GlobalEventCollector(model))
    }
}
