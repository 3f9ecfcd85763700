/*
 * Carries the figures for the order list's summary row of type OrderItemType.Summary, with a
 * mutable chosen payment item and in-app price.
 */
package ru.calvovel.android.ui.purchase.order

import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem

class SummaryItem(
    val bookCount: Int,
    val basePrice: Float,
    val sale: Float,
    val account: Float,
    val bonus: Float,
    var paymentItem: PaymentItem,
    var inAppPrice: String = "",
    var inappPriceValue: Long
) : OrderItem(OrderItemType.Summary)
