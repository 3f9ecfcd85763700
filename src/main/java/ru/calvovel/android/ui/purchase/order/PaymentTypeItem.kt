/*
 * Order row holding the selected payment method, which the adapter places at index 0.
 */
package ru.calvovel.android.ui.purchase.order

import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem

class PaymentTypeItem(
    var paymentItem: PaymentItem
): OrderItem(OrderItemType.PaymentType)
