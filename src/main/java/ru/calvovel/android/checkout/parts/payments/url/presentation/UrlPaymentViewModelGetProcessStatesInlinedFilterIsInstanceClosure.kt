/*
 * Narrows an untyped upstream flow to its Process states by wrapping each downstream collector in
 * ProcessStatesCollector when collection starts.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState

class UrlPaymentViewModelGetProcessStatesInlinedFilterIsInstanceClosure(
    private val upstream: Flow<Any?>,
) : Flow<UrlPaymentState.Process> {
    /**
     * The upstream is collected again on every call, with a new wrapper each time.
     */
    override suspend fun collect(
        collector: FlowCollector<UrlPaymentState.Process>,
    ) = upstream.collect(ProcessStatesCollector(collector))
}
