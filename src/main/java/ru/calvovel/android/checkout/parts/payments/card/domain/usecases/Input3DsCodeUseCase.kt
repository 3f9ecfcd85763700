package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentUserMsg

/**
 * Passes the user's 3DS input for the given order to the card payment state handler.
 */
public class Input3DsCodeUseCase(private val cardPaymentStateHandler: CardPaymentStateHandler) {
    /**
     * orderId is wrapped as-is in ThreeDSecureInput, with no check for an empty or unknown order.
     */
    public suspend operator fun invoke(orderId: String): Unit = cardPaymentStateHandler.handle(
        CardPaymentUserMsg.UserInput.ThreeDSecureInput(orderId)
    )
}
