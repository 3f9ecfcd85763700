package ru.calvovel.android.abonementexclusives.presentation

import ru.calvovel.android.core.models.subscription.CardProcessing

class BelverexExclusivesFragmentSubscribeOnCardPaymentEventClosure(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : (CardProcessing) -> Unit {
    private val receiver: Any? = receiver

    /**
     * Forwards card processing results to the presenter held as the bound receiver; receiver must
     * be an BelverexExclusivesPresenter.
     */
    override fun invoke(processing: CardProcessing)  {
        (receiver as BelverexExclusivesPresenter).onCardProcessed(processing)
    }
}
