/*
 * Bundles the payment entries, the preselected method and a dialog flag.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

data class AvailablePaymentItems(
    val items: List<PaymentItem>,
    val selectedPaymentItem: PaymentItem.Method,
    val shouldShowDialog: Boolean
)
