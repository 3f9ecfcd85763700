/*
 * Adapts the presenter's onCardProcessed into a one-argument function, so it can serve as a
 * CardProcessing event callback.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.subscription.data.models.CardProcessing

// Forwards card payment events to the presenter
class SubscriptionFragmentSubscribeOnCardPaymentEventClosure(
    private val presenter: SubscriptionPresenter
) : Function1<CardProcessing, Unit> {

    override fun invoke(processing: CardProcessing) {
        presenter.onCardProcessed(processing)
    }
}
