package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent
import ru.calvovel.android.tiles.viewholder.model.TilesActionScreen

/**
 * Handles an art or promo-art event: its effect is sent on the UI dispatcher, then the changed
 * tiles are put into the state.
 */
internal class FilterableSearchViewModelHandleUserArtEventClosure(
    private val model: FilterableSearchViewModel,
    private val userEvent: UserEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = model.userEventsHandler.handle(
            event = userEvent,
            tilesActionScreen = TilesActionScreen.SEARCH,
            sourceInternal = SourceInternal.Search
        ) ?: return
        withContext(model.coroutineDispatcherProvider.ui()) {
            result.uiEffect?.let { model.sendEffect(it) }
        }
        model.updateStateForEventResult(result)
    }
}
