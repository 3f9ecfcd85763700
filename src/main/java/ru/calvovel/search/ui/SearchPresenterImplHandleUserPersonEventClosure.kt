/*
 * Suspend block that passes one captured person event to the presenter's user events handler when
 * run; the coroutine scope argument is ignored.
 */
package ru.calvovel.search.ui

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class SearchPresenterImplHandleUserPersonEventClosure(
    private val presenter: SearchPresenterImpl,
    private val userEvent: UserEvent.PersonEvent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.userEventsHandler.handle(userEvent)
    }
}
