/*
 * Completes a payment by handing the CardProcessing and the time on screen directly to the
 * injected UserCardsService's makePayment, which returns its CardPayment.
 */
package ru.calvovel.android.subscription.common.domain.qiwi

import ru.calvovel.android.subscription.data.UserCardsService
import ru.calvovel.android.core.models.subscription.CardPayment
import ru.calvovel.android.core.models.subscription.CardProcessing

open class QiwiMakePaymentUseCase(private val qiwiUserCardsService: UserCardsService) {

    open suspend operator fun invoke(
        cardProcessing: CardProcessing,
        timeOnScreen: Long,
    ): CardPayment = qiwiUserCardsService.makePayment(cardProcessing, timeOnScreen)

}
