/*
 * Payment option of type YuMoney with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class YuMoneyPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.YuMoney, checked)
