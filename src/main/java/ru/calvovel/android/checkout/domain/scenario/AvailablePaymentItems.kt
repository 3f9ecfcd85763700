/*
 * Result of the payment-item calculation: the list to show, the chosen method, and two display
 * flags.
 */
package ru.calvovel.android.checkout.domain.scenario

import ru.calvovel.android.checkout.presentation.purchase.order.PaymentItem

data class AvailablePaymentItems(
    val items: List<PaymentItem>,
    val selectedPaymentItem: PaymentItem.Method,
    val shouldShowDialog: Boolean,
    val shouldShowPaperInformer: Boolean
)
