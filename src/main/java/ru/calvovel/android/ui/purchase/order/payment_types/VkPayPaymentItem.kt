/*
 * Payment option of type VkPay with an inherited checked flag.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

class VkPayPaymentItem(checked: Boolean = false) : PaymentItem(PaymentType.VkPay, checked)
