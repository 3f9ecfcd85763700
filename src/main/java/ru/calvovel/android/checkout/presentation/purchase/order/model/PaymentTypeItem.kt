/*
 * Pairs a payment method with its alert message type as a single list row. Its constant id gives
 * every instance the same identity, and its content is the row itself.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.checkout.core.presentation.purchase.order.model.AlertMessageType
import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class PaymentTypeItem(
    val paymentItem: PaymentItem.Method,
    val alertMessageType: AlertMessageType,
) : DelegateAdapterItem {
    override fun id(): Long = 2015745190L
    override fun content(): Any = this
}
