package ru.calvovel.android.checkout.core.analytics

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * Forwards only the states that are ready to be pushed to analytics.
 */
class FilteredStateCollector<T>(
    private val collector: FlowCollector<T>,
    private val wrapper: CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a non-CheckoutState value throws ClassCastException.
        val checkoutState = value as CheckoutState

        // States not ready to push are dropped, not queued; they are never sent later.
        if (wrapper.isStateReadyToPush(checkoutState)) {
            collector.emit(value)
        }
    }
}
