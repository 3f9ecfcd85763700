/*
 * Turns each postponed status update from a flow into a PostponedStatusChanged event carrying the
 * book id and postponed flag, sent via sendEvent with the postpone status source.
 */
package ru.calvovel.android.tiles.delegate

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

class PostponedStatusCollector(
    private val impl: GlobalListenersHolderImpl
) : FlowCollector<BookPostponedStatusUpdateInfo> {

    override suspend fun emit(value: BookPostponedStatusUpdateInfo) {
        impl.sendEvent(
            PostponedStatusChanged(value.bookId, value.isPostponed),
            EventSource.PostponeStatusChange
        )
    }
}
