/*
 * Payment option of type Card that carries a CardRebill; toString joins the rebill's id and
 * userServiceId with one space.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

import ru.calvovel.android.network.request.rebils.CardRebill

class CardPaymentItem(val rebill: CardRebill, checked: Boolean = false) : PaymentItem(PaymentType.Card, checked) {

    override fun toString(): String =
        rebill.id + " " + rebill.userServiceId

}
