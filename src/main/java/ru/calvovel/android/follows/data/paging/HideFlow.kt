/*
 * Exposes a number flow as a flow of hide events, collecting the source through HideCollector with
 * one event per number.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HideFlow(
    private val flow: Flow<Number>,
) : Flow<FollowsPaginatorDelegate.HideEvent> {
    override suspend fun collect(collector: FlowCollector<FollowsPaginatorDelegate.HideEvent>) {
        flow.collect(HideCollector(collector))
    }
}
