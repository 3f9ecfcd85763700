/*
 * Checks an OTP code for a public payment id, returning either an OtpCheckErrorDomain or Unit on
 * success.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.repository

import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.OtpCheckErrorDomain
import ru.calvovel.android.core.utils.Either

interface PaymentOtpCheckRepository {
    suspend fun otpCheck(publicPaymentId: String, code: String): Either<OtpCheckErrorDomain, Unit>
}
