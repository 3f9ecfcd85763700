/*
 * Passes a state on to the wrapped collector only when it is a Process. Nulls and all other states
 * are dropped without any emission.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState

class ProcessFilteringCollector(
    private val collector: FlowCollector<MobilePaymentState.Process>
) : FlowCollector<MobilePaymentState?> {

    override suspend fun emit(value: MobilePaymentState?) {
        if (value is MobilePaymentState.Process) {
            collector.emit(value)
        }
    }
}
