package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

class HideCollector(
    private val collector: FlowCollector<FollowsPaginatorDelegate.HideEvent>,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // Any Number is narrowed with toLong, so fractional values lose their fraction.
        collector.emit(FollowsPaginatorDelegate.HideEvent(value.toLong()))
    }
}
