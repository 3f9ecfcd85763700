/*
 * Starts a URL payment for a sum by choosing the repository call that matches the payment system,
 * returning either a request failure or the payment response.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain.usecase

import ru.calvovel.android.checkout.parts.payments.url.data.UrlRequestPaymentFailure
import ru.calvovel.android.checkout.parts.payments.url.domain.UrlPaymentRepository
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentResponse
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.purchasecommon.domain.model.UrlPaymentSystem

class UrlRequestPaymentUseCase(private val repository: UrlPaymentRepository) {

    suspend operator fun invoke(
        sum: Float,
        paymentSystem: UrlPaymentSystem
    ): Either<UrlRequestPaymentFailure, UrlPaymentResponse> {
        // This when has one branch and no else, so it covers every payment system subtype; adding
        // a subtype breaks compilation until it gets its own branch.
        return when (paymentSystem) {
            is UrlPaymentSystem.MegafonPayByClick -> repository.payByClickInit(sum, paymentSystem)
        }
    }
}
