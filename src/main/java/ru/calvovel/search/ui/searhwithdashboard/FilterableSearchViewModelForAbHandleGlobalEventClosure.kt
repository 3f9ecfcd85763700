package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Handles a global event against the ALL_BOOKS tiles; the effect is sent on the UI dispatcher,
 * then the state is updated.
 */
internal class FilterableSearchViewModelForAbHandleGlobalEventClosure(
    private val viewModel: FilterableSearchViewModelForAb,
    private val event: GlobalEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without current tile book items the event is ignored.
        val items = viewModel.getCurrentTileBookItems() ?: return
        val result = viewModel.globalEventsHandler.handle(
            event = event,
            items = items.map { it.artContent },
            tilesActionScreen = TilesActionScreen.SEARCH
        ) ?: return
        withContext(
            viewModel.coroutineDispatcherProvider.ui(),
            FilterableSearchViewModelForAbHandleGlobalEventClosure1x1(viewModel, result)
        )
        viewModel.updateStateForEventResult(result)
    }
}
