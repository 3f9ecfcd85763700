/*
 * Turns each Unit emission into the single LoadMoreEvent object and passes it on to the wrapped
 * collector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(
    private val collector: FlowCollector<FollowsPaginatorDelegate.Event2.LoadMoreEvent>,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(FollowsPaginatorDelegate.Event2.LoadMoreEvent)
    }
}
