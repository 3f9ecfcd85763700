/*
 * Thin domain entry point that sends a CardProcessing request through CardPaymentRepository and
 * returns its Either result unchanged, so callers see a network failure or the payment response.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain.usecases

import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentRepository
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.CardPaymentResponse

@AllOpen
public class MakeCardPaymentUseCase(private val cardPaymentRepository: CardPaymentRepository) {
    /**
     * Left carries the network failure and Right the response whose code
     * PerformCardPaymentScenario inspects.
     */
    public suspend operator fun invoke(cardProcessing: CardProcessing): Either<CatalitNetworkFailure, CardPaymentResponse> {
        return cardPaymentRepository.makeCardPayment(arguments = cardProcessing)
    }
}
