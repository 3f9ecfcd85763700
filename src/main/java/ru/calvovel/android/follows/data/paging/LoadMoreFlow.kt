/*
 * Adapts a Unit flow into load-more events by collecting the source and mapping each emission
 * through LoadMoreCollector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreFlow(
    private val flow: Flow<Unit>,
) : Flow<FollowsPaginatorDelegate.LoadMoreEvent> {
    override suspend fun collect(collector: FlowCollector<FollowsPaginatorDelegate.LoadMoreEvent>) {
        flow.collect(LoadMoreCollector(collector))
    }
}
