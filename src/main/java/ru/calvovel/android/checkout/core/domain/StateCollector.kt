/*
 * Passes every emitted purchase state straight to the shared handler's handleState, without
 * filtering and without reading the handler's stored state.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseState

class StateCollector(
    private val handler: PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure,
) : FlowCollector<PurchaseState> {
    override suspend fun emit(value: PurchaseState) {
        handler.handleState(value)
    }
}
