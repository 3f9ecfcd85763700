/*
 * Callback that forwards each CardProcessing event unchanged to the promo presenter's
 * onCardProcessed, adding no logic of its own.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.subscription.data.models.CardProcessing

class BelverexPromoDialogFragmentSubscribeOnCardPaymentEventClosure(private val presenter: SubscriptionPromoBottomSheetPresenter) :
    (CardProcessing) -> Unit {
    override fun invoke(cardProcessing: CardProcessing) {
        presenter.onCardProcessed(cardProcessing)
    }

}
