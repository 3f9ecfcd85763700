/*
 * Suspend block that passes a captured tag event to the presenter's user events handler after
 * stamping it with the presenter's search context.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class SearchPresenterImplHandleUserTagEventClosure(
    private val presenter: SearchPresenterImpl,
    private val event: UserEvent.TagEvent,
) : suspend (CoroutineScope) -> Unit {

    // Attaches the current search id and query to the click before handling it.
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the OnClick subtype is accepted: any other tag event makes this cast throw a
        // ClassCastException before the handler is reached.
        val onClickEvent: UserEvent.TagEvent.OnClick = event as UserEvent.TagEvent.OnClick
        // The search id and query are read at run time, so they reflect the presenter's state when
        // the block executes, not when it was built.
        presenter.userEventsHandler.handle(
            onClickEvent.copy(
                searchId = presenter.searchId,
                query = presenter.query
            )
        )
    }
}
