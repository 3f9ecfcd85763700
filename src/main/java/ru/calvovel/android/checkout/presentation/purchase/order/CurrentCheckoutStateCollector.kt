package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * A collector that forwards only the checkout states awaiting a payment type choice.
 *
 * @property collector The underlying `FlowCollector` instance that will receive the collected data.
 */
class CurrentCheckoutStateCollector(
    private val collector: FlowCollector<CheckoutState>
) : FlowCollector<CheckoutState> {
    /**
     * Every other state is dropped without being passed on, so the downstream collector never sees
     * intermediate or terminal checkout states, only payment type choices.
     */
    override suspend fun emit(value: CheckoutState) {
        if (value is CheckoutState.Process.DefinePaymentWay.AwaitPaymentTypeChoice) {
            collector.emit(value)
        }
    }
}
