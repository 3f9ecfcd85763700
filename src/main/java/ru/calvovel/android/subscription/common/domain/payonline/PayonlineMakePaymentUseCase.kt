/*
 * Completes a payment by handing a CardProcessing and the time spent on screen straight to
 * UserCardsService.makePayment, which returns the resulting CardPayment.
 */
package ru.calvovel.android.subscription.common.domain.payonline

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing

open class PayonlineMakePaymentUseCase(private val payonlineUserCardsService: UserCardsService) {

    open suspend operator fun invoke(
        cardProcessing: CardProcessing,
        timeOnScreen: Long,
    ): CardPayment = payonlineUserCardsService.makePayment(cardProcessing, timeOnScreen)

}
