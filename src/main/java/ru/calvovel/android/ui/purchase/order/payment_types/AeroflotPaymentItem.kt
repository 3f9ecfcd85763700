/*
 * Payment option of type Aeroflot with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class AeroflotPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.Aeroflot, checked)
