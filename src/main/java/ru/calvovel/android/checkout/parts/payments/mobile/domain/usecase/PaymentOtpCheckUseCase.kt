/*
 * Sends a payment OTP code for verification through PaymentOtpCheckRepository and returns its
 * Either result, with Unit meaning success.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.usecase

import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.checkout.parts.payments.mobile.domain.repository.PaymentOtpCheckRepository
import ru.calvovel.android.core.utils.Either

class PaymentOtpCheckUseCase(
    private val repository: PaymentOtpCheckRepository,
) {
    suspend operator fun invoke(
        publicPaymentId: String,
        code: String,
    ): Either<OtpCheckErrorDomain, Unit> {
        // No check of the id or code happens before delegating, so empty input reaches the
        // repository.
        return repository.otpCheck(publicPaymentId, code)
    }
}
