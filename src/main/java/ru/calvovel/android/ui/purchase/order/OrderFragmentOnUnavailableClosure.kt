/*
 * A predicate that is true only for payment items whose type ordinal equals
 * PaymentType.GooglePlay's ordinal.
 */
package ru.calvovel.android.ui.purchase.order

import ru.calvovel.android.ui.purchase.order.payment_types.PaymentItem
import ru.calvovel.android.ui.purchase.order.payment_types.PaymentType

object OrderFragmentOnUnavailableClosure : (PaymentItem) -> Boolean {
    override fun invoke(paymentItem: PaymentItem): Boolean =
        paymentItem.type.ordinal == PaymentType.GooglePlay.ordinal
}
