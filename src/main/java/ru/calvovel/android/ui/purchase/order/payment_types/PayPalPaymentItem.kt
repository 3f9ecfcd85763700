/*
 * Payment option of type Paypal with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class PayPalPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.Paypal, checked)
