/*
 * Feeds each emitted message, paired with the wrapper's current state, into
 * AnalyticsWrapper.handleMessage.
 */
package ru.calvovel.android.checkout.purchaseprocess.domain

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseMsg
import ru.calvovel.android.checkout.purchaseprocess.domain.model.PurchaseState

class MessageCollector<T>(private val wrapper: AnalyticsWrapper) : FlowCollector<T> {
    override suspend fun emit(msg: T) {
        // A value that is not a PurchaseMsg throws ClassCastException here.
        msg as PurchaseMsg
        wrapper.handleMessage(wrapper.stateFlow.value as PurchaseState, msg)
    }
}
