package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal class FilterableSearchViewModelHandleGlobalEventClosure(
    private val model: FilterableSearchViewModel,
    private val event: GlobalEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without current tile book items the event is ignored.
        val items = model.getCurrentTileBookItems() ?: return
        val result = model.globalEventsHandler.handle(
            event = event,
            items = items.map { it.artContent },
            tilesActionScreen = TilesActionScreen.SEARCH
        ) ?: return
        // Effects are sent on the UI dispatcher, then the state is updated.
        withContext(model.coroutineDispatcherProvider.ui()) {
            result.uiEffect?.let { model.sendEffect(it) }
        }
        model.updateStateForEventResult(result)
    }
}
