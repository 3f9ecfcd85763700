/*
 * Turns each Unit emission into the single RefreshEvent object and passes it on to the wrapped
 * collector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(
    private val collector: FlowCollector<FollowsPaginatorDelegate.Event2.RefreshEvent>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(FollowsPaginatorDelegate.Event2.RefreshEvent)
    }
}
