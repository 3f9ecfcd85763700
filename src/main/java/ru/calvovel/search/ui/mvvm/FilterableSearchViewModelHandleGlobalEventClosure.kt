/*
 * Applies a global tiles event to the tile books currently shown. The handler gets their art
 * contents and the SEARCH screen type, any UI effect is sent on the UI dispatcher, and then state
 * is updated from the result.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import ru.calvovel.android.tiles.delegate.GlobalEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

internal class FilterableSearchViewModelHandleGlobalEventClosure(
    private val model: FilterableSearchViewModel,
    private val event: GlobalEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When the item list is null, the event is skipped entirely.
        model.getCurrentTileBookItems()?.let { items ->
            val result = model.globalEvents.handle(
                event = event,
                artContents = items.map { it.artContent },
                screenType = TilesActionScreen.SEARCH
            )
            withContext(model.dispatchers.ui()) {
                result.uiEffect?.let {
                    model.sendEffect(it)
                }
            }
            model.updateStateForEventResult(result)
        }
    }
}
