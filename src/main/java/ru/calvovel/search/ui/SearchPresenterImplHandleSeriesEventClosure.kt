/*
 * Suspend block that passes one captured series event to the presenter's user events handler when
 * run; the coroutine scope argument is ignored.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class SearchPresenterImplHandleSeriesEventClosure(
    private val presenter: SearchPresenterImpl,
    private val userEvent: UserEvent.SeriesEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.userEventsHandler.handle(userEvent)
    }
}
