/*
 * Wraps NewCardViewModel.updateCardData as a one-argument function: each invoke casts the stored
 * receiver to NewCardViewModel and passes it the CardInfoData.
 */
package ru.calvovel.android.checkout.parts.payments.card.presentation.newcard

import ru.calvovel.android.checkout.parts.payments.card.presentation.newcard.adapter.CardInfoData

class NewCardPaymentFragmentAdapterClosure2x2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function1<CardInfoData, Unit> {
    private val receiver: Any? = boundReceiver

    override fun invoke(p0: CardInfoData) {
        (this.receiver as NewCardViewModel).updateCardData(p0)
    }

}
