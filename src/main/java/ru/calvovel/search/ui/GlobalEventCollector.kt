/*
 * Flow collector that passes each global event to the view model's handleGlobalEvent.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.tiles.delegate.GlobalEvent

class GlobalEventCollector(val model: FilterableSearchViewModel):FlowCollector<GlobalEvent>{
    override suspend fun emit(value: GlobalEvent) {
        model.handleGlobalEvent(value)}
}
