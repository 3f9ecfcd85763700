/*
 * Turns a user request to cancel card payment into a Cancel user-action message and hands it to
 * the shared card payment state handler.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg

public class CancelCardPaymentUseCase(private val cardPaymentStateHandler: CardPaymentStateHandler) {
    public suspend operator fun invoke(): Unit =
        cardPaymentStateHandler.handle(CardPaymentUserMsg.UserAction.Cancel)
}
