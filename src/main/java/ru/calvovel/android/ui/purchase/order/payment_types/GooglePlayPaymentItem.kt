/*
 * GooglePlay payment option that also keeps a mutable in-app price string.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class GooglePlayPaymentItem(var inAppPrice: String, checked: Boolean = false) :
    PaymentItem(PaymentType.GooglePlay, checked)
