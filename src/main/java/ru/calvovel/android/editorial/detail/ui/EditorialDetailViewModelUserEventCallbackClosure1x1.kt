/*
 * Suspend callable that passes a user event to the view model's handler, tagged with the magazine
 * source, then feeds the handled result back into the view model's update step.
 */
package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class EditorialDetailViewModelUserEventCallbackClosure1x1(
    private val model: EditorialDetailViewModel,
    private val event: UserEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means there is nothing to apply, so the method returns before
        // updateByEventResult runs.
        val result: EventHandledResult = model.userEventsHandler.handle(
            event,
            sourceInternal = SourceInternal.LitresMagazine
        ) ?: return
        model.updateByEventResult(result)
    }
}
