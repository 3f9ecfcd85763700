/*
 * Wraps a payment method and its alert message type as one list item, with a fixed id and the item
 * itself as its content.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class PaymentTypeItem(
    val paymentItem: PaymentItem.Method,
    val alertMessageType: AlertMessageType,
) : DelegateAdapterItem {
    override fun id(): Long = -1730320555L

    override fun content(): Any = this
}
