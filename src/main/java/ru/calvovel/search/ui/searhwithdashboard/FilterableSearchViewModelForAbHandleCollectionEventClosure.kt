/*
 * Passes one collection event from the tiles to the view model's user events handler, tagged with
 * the Search source.
 */
package ru.calvovel.search.ui.searhwithdashboard

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

class FilterableSearchViewModelForAbHandleCollectionEventClosure(
    private val viewModel: FilterableSearchViewModelForAb,
    private val userEvent: UserEvent.CollectionEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The source is fixed, so every event sent through here carries SourceInternal.Search.
        viewModel.userEventsHandler.handle(
            event = userEvent,
            sourceInternal = SourceInternal.Search,
        )
    }
}
