/*
 * Forwards each GlobalEvent, in emission order, to the model's handleGlobalEvent.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.tiles.delegate.GlobalEvent

internal class GlobalEventCollector(
    private val model: FilterableSearchViewModel
) : FlowCollector<GlobalEvent> {
    override suspend fun emit(value: GlobalEvent) {
        model.handleGlobalEvent(value)
    }
}
