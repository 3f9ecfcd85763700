/*
 * Sends one collection user event to the model's userEventsHandler and tags it with Search as its
 * analytics source. It runs as a suspend block that takes a coroutine scope.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class FilterableSearchViewModelHandleCollectionEventClosure(
    private val model: FilterableSearchViewModel,
    private val userEvent: UserEvent.CollectionEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.userEventsHandler.handle(
            event = userEvent,
            sourceInternal = SourceInternal.Search
        )
    }
}
