/*
 * Pairs each collected CheckoutMsg with the wrapper's current stateFlow value and passes both to
 * sendAnalytic, forwarding nothing downstream.
 */
package ru.calvovel.android.checkout.core.analytics

import kotlinx.coroutines.flow.FlowCollector

import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState

/**
 * Sends analytics for every incoming message together with the current state.
 */
class StateAnalyticsCollector<T>(
    private val wrapper: CheckoutAnalyticsStateHandlerWrapperAnalyticsWrapperClosure,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val msg = value as CheckoutMsg
        // Read at the moment each message arrives, so it is whatever stateFlow holds then.
        val state = wrapper.stateFlow.value as CheckoutState
        wrapper.sendAnalytic(state, msg)
    }
}
