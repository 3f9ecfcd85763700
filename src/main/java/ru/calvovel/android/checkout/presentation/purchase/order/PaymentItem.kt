/*
 * Models the entries of a payment choice list: one announcement object, or a Method wrapping a
 * domain payment method, which also supplies its string form.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

sealed class PaymentItem {
    data object Announcement : PaymentItem()
    open class Method(val paymentMethod: PaymentMethodDomain) : PaymentItem()

    override fun toString(): String = when (this) {
        is Method -> paymentMethod.toString()
        else -> super.toString()
    }
}
