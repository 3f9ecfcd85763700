/*
 * Forwards only UrlPaymentState.Process values from an untyped flow to a typed collector and drops
 * all other values.
 */
package ru.calvovel.android.checkout.parts.payments.url.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState

class ProcessStatesCollector(
    private val collector: FlowCollector<UrlPaymentState.Process>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-Process values are skipped without error, so collection of the upstream
        // continues.
        if (value is UrlPaymentState.Process) collector.emit(value)
    }
}
