/*
 * Wraps an untyped upstream flow as a typed flow of payment process states, dropping every other
 * value. Nothing runs until collect is called, and each call collects the upstream again.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState

/** Passes on only the [WebSiteLitresPaymentState.Process] values of the upstream flow. */
class InstanceFilterFlow(
    private val upstream: Flow<Any>
) : Flow<WebSiteLitresPaymentState.Process> {
    override suspend fun collect(collector: FlowCollector<WebSiteLitresPaymentState.Process>) {
        upstream.collect { value ->
            if (value is WebSiteLitresPaymentState.Process) {
                // Emits on the collecting coroutine. Values of other types are skipped silently
                // rather than failing the flow.
                collector.emit(value)
            }
        }
    }
}
