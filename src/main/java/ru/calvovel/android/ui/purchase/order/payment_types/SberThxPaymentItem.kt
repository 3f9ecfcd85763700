/*
 * Payment option of type SberThx with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class SberThxPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.SberThx, checked)
