/*
 * Turns a collector of UpdateItemEvent into one that accepts any value, wrapping each value into
 * an event.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

internal class ItemUpdateMapCollector(
    private val collector: FlowCollector<FollowsPaginatorDelegate.Event2.UpdateItemEvent>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each emitted value must be a no-argument function; anything else throws
        // ClassCastException here.
        val event = value as () -> Unit
        collector.emit(FollowsPaginatorDelegate.Event2.UpdateItemEvent(event))
    }
}
