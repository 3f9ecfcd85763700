/*
 * Forwards each collected purchase message to the shared handler, together with the handler's
 * current state.
 */
package ru.calvovel.android.checkout.core.domain

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.core.domain.model.PurchaseMsg

class MessageCollector(
    private val handler: PurchaseProcessAnalyticsWrapperAnalyticsWrapperClosure,
) : FlowCollector<PurchaseMsg> {
    override suspend fun emit(value: PurchaseMsg) {
        // The state is read fresh on every emission.
        handler.handleMessage(handler.stateFlow.value, value)
    }
}
