package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * Emits run in the upstream's coroutine, so a slow downstream collector suspends the upstream.
 */
class CheckoutStateFilterCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only payment type choice states are passed on, others are skipped
        if (value is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice) {
            collector.emit(value)
        }
    }
}
