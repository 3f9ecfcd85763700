/*
 * Wraps a saved rebill as a card payment Method built from that same rebill.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import ru.calvovel.android.core.models.purchase.RebillDomain
import ru.calvovel.android.purchasecommon.domain.model.PaymentMethodDomain

data class RebillPaymentItem(val rebill: RebillDomain) :
    PaymentItem.Method(PaymentMethodDomain.Card(rebill)) {
    /**
     * The string form is the rebill's id then its name; e.g. id 7 and name Work give "7 Work".
     */
    override fun toString(): String = "${rebill.id} ${rebill.name}"
}
