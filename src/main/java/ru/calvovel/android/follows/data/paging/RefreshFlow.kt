/*
 * Adapts a Unit flow into refresh events by collecting the source and mapping each emission
 * through RefreshCollector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RefreshFlow(
    private val flow: Flow<Unit>,
) : Flow<FollowsPaginatorDelegate.RefreshEvent> {
    override suspend fun collect(collector: FlowCollector<FollowsPaginatorDelegate.RefreshEvent>) {
        flow.collect(RefreshCollector(collector))
    }
}
