/*
 * Payment option of type SberOnline with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class SberOnlinePaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.SberOnline, checked)
