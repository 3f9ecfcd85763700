/*
 * Passes a state on to the wrapped collector only when it is a Terminal. Nulls and all other
 * states are dropped without any emission.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState

class TerminalFilteringCollector(
    private val collector: FlowCollector<MobilePaymentState.Terminal>
) : FlowCollector<MobilePaymentState?> {

    override suspend fun emit(value: MobilePaymentState?) {
        if (value is MobilePaymentState.Terminal) {
            collector.emit(value)
        }
    }
}
