/*
 * Runs a BLIK payment in two steps: the repository processes the sum and payment type, and the
 * order id it returns is used to check the top-up. Repository errors are converted to
 * TopUpByOrderIdFailure, so both steps report one error type.
 */
package ru.calvovel.android.checkout.parts.payments.blik.domain.usecase

import ru.calvovel.android.checkout.parts.checktopup.domain.CheckTopUpByOrderIdUseCase
import ru.calvovel.android.checkout.parts.checktopup.failures.TopUpByOrderIdFailure
import ru.calvovel.android.checkout.parts.payments.blik.BlikPaymentType
import ru.calvovel.android.checkout.parts.payments.blik.domain.BlikRepository
import ru.calvovel.android.core.utils.Either

class PerformBlikPaymentScenario(
    private val blikRepository: BlikRepository,
    private val checkTopUpByOrderIdUseCase: CheckTopUpByOrderIdUseCase
) {
    suspend operator fun invoke(
        sum: String,
        type: BlikPaymentType
    ): Either<TopUpByOrderIdFailure, Float> {
        // A failure from the first step skips the top-up check. The Float comes only from the
        // check.
        return blikRepository.requestBlikProcessing(sum, type)
            .mapLeft { TopUpByOrderIdFailure.from(it) }
            .flatMap { orderId ->
                checkTopUpByOrderIdUseCase.invoke(orderId)
            }
    }
}
