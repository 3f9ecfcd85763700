/*
 * Payment option of type QIWI with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class QIWIPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.QIWI, checked)
