/*
 * Payment option of type Kukuruza with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class KukuruzaPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.Kukuruza, checked)
