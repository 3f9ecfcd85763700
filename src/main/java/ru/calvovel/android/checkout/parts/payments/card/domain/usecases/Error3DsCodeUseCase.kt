/*
 * Builds a payment failure from the 3DS error code and status code and feeds it to the card
 * payment state handler as a domain message.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentDomainMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentFailure

/**
 * Reports a failed 3DS check with the given codes to the card payment state handler.
 */
public class Error3DsCodeUseCase(private val cardPaymentStateHandler: CardPaymentStateHandler) {
    public suspend operator fun invoke(errorCode: Int, code: Int) {
        // Both codes travel together in a Payment failure, wrapped in a PaymentFailure domain
        // message rather than a user message.
        val failUserMsg = CardPaymentDomainMsg.PaymentFailure(
            CardPaymentFailure.Payment(
                errorCode = errorCode,
                code = code
            )
        )
        cardPaymentStateHandler.handle(failUserMsg)
    }
}
