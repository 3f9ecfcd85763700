/*
 * Forwards each CardProcessing event it receives to the presenter's onCardProcessed.
 */
package ru.calvovel.android.ui.bookcard.book

import ru.calvovel.android.subscription.data.models.CardProcessing

internal class BookFragmentSubscribeOnCardPaymentEventClosure(private val presenter: BookPresenter) : (CardProcessing) -> Unit {
    override fun invoke(processing: CardProcessing) = presenter.onCardProcessed(processing)
}
