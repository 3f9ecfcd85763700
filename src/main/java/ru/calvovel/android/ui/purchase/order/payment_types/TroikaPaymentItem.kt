/*
 * Payment option of type Troika with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class TroikaPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.Troika, checked)
