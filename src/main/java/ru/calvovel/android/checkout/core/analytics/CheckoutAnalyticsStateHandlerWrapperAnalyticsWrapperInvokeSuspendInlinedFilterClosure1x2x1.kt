/*
 * Wraps a flow of CheckoutState so that a collector receives only the states the wrapper's
 * isStateReadyToPush accepts, by routing each upstream emission through a FilteredStateCollector.
 */
package ru.calvovel.android.checkout.core.analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * Flow of states filtered down to those ready to be pushed to analytics.
 */
class CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperInvokeSuspendInlinedFilterClosure1x2x1(
    private val flow: Flow<CheckoutState>,
    private val wrapper: CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure,
) : Flow<CheckoutState> {
    /**
     * Nothing runs upstream until this is called, and each call builds its own filtering
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<CheckoutState>) {
        val filteredCollector = FilteredStateCollector(
            collector = collector,
            wrapper = wrapper,
        )
        // Suspends until the upstream flow completes, and rejected states are dropped without
        // reaching collector.
        flow.collect(filteredCollector)
    }
}
