/*
 * Base for payment options: a fixed PaymentType, a mutable checked flag, and Default, an unchecked
 * NewCard instance.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

sealed class PaymentItem(val type: PaymentType, var checked: Boolean) {

    override fun toString(): String {
        return type.name
    }

    object Default : PaymentItem(PaymentType.NewCard, false)
}
