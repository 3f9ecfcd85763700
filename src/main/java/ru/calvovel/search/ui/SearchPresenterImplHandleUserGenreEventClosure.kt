/*
 * Suspend block that passes one captured genre event to the presenter's user events handler when
 * run; the coroutine scope argument is ignored.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class SearchPresenterImplHandleUserGenreEventClosure(
    private val presenter: SearchPresenterImpl,
    private val event: UserEvent.GenreEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.userEventsHandler.handle(event)
    }
}
