/*
 * Payment option of type WebMoney with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class WebMoneyPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.WebMoney, checked)
