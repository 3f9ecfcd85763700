/*
 * Wraps each incoming number as a HideEvent carrying its Long value and forwards it to the wrapped
 * collector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

class HideCollector(
    private val collector: FlowCollector<FollowsPaginatorDelegate.Event2.HideEvent>,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        collector.emit(FollowsPaginatorDelegate.Event2.HideEvent(value.toLong()))
    }
}
