/*
 * Payment option of type NewCard with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class NewCardPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.NewCard, checked)
