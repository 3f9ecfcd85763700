/*
 * Forwards every emitted value, cast to PurchaseState, to AnalyticsWrapper.handleState.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

class StateCollector<T>(private val wrapper: AnalyticsWrapper) : FlowCollector<T> {
    override suspend fun emit(state: T) {
        // Any other type throws ClassCastException.
        state as PurchaseState
        wrapper.handleState(state)
    }
}
