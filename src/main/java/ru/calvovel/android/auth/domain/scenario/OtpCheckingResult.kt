/*
 * Result of checking whether an OTP can be requested, with a case carrying the OTP id and timing
 * values, an empty unavailable case, and a case wrapping the request failure.
 */
package ru.calvovel.android.auth.domain.scenario

import ru.calvovel.android.auth.domain.usecase.auth.AuthRequestOtpFailure

sealed class OtpCheckingResult {
    data class Available(
        val otpId: String,
        val currentTime: Long,
        val retryAfter: Int,
    ) : OtpCheckingResult()

    object NotAvailable : OtpCheckingResult() {
        override fun toString(): String = "OtpCheckingResult.NotAvailable"
    }

    data class Failure(
        val failure: AuthRequestOtpFailure,
    ) : OtpCheckingResult()
}
