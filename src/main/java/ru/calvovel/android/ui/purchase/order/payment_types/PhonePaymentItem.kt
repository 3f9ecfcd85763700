/*
 * Payment option of type Phone carrying a phone string that may be null.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class PhonePaymentItem(val phone: String?, checked: Boolean = false) :
    PaymentItem(PaymentType.Phone, checked)
