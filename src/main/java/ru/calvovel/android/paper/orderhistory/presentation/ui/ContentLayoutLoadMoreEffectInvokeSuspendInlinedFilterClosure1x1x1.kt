/*
 * Flow wrapper that collects upstream through LoadMoreFilterCollector, so only true values reach
 * the downstream collector and false values are dropped.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContentLayoutLoadMoreEffectInvokeSuspendInlinedFilterClosure1x1x1(
    val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadMoreFilterCollector(collector))
    }
}
