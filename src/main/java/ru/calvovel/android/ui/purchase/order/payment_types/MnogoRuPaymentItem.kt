/*
 * Payment option of type MnogoRu with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class MnogoRuPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.MnogoRu, checked)
