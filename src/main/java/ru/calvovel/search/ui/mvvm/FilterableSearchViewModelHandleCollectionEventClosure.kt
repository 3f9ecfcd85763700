/*
 * Passes one collection event from the tiles list to the model's mUserEvents handler, within the
 * coroutine that invokes this closure.
 */
package ru.calvovel.search.ui.mvvm

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class FilterableSearchViewModelHandleCollectionEventClosure(
    private val model: FilterableSearchViewModel,
    private val userEvent: UserEvent.CollectionEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.mUserEvents.handle(userEvent)
    }
}
