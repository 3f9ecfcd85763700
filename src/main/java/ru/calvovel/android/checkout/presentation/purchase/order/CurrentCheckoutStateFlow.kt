package ru.calvovel.android.checkout.presentation.purchase.order

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * A custom implementation of a flow of checkout states, which wraps an existing upstream flow and
 * applies a custom collector to filter and collect relevant information from the upstream flow.
 *
 * @property upstream The original upstream flow that provides the checkout states.
 */
class CurrentCheckoutStateFlow(
    private val upstream: Flow<CheckoutState>
) : Flow<CheckoutState> {
    /**
     * A new filtering collector is built for each collection, so every collector gets its own
     * wrapper and the upstream is collected again each time this flow is collected.
     */
    override suspend fun collect(collector: FlowCollector<CheckoutState>) {
        upstream.collect(CurrentCheckoutStateCollector(collector))
    }
}
