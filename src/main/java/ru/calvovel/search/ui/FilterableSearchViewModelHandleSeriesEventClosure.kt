package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class FilterableSearchViewModelHandleSeriesEventClosure(
    private val model: FilterableSearchViewModel,
    private val userEvent: UserEvent.SeriesEvent
) : suspend (CoroutineScope) -> Unit {
    /**
     * Series events from this screen are reported with the Search source; navigation is done by the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        model.userEventsHandler.handle(
            event = userEvent,
            sourceInternal = SourceInternal.Search
        )
    }
}
