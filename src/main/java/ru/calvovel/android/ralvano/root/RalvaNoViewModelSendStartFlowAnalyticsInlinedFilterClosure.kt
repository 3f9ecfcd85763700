/*
 * Flow decorator that drops None states: each collect wraps the caller's collector in
 * NoneFilteringCollector, then collects upstream again through it.
 */
package ru.calvovel.android.ralvano.root

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvano.AttachUserPhoneState

internal class RalvaNoViewModelSendStartFlowAnalyticsInlinedFilterClosure(
    private val upstream: Flow<AttachUserPhoneState>,
) : Flow<AttachUserPhoneState> {
    override suspend fun collect(collector: FlowCollector<AttachUserPhoneState>) {
        val wrapper = NoneFilteringCollector(collector)
        upstream.collect(wrapper)
    }
}
