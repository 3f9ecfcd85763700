/*
 * Outcome of an OTP check. Available holds the OTP id, a current time and a retry delay. Failure
 * wraps the request failure. NotAvailable is a singleton with a readable toString.
 */
package ru.calvovel.android.authorization.domain.scenario

import ru.calvovel.android.authorization.domain.usecase.auth.AuthRequestOtpFailure

sealed class OtpCheckingResult {
    data class Available(val otpId: String, val currentTime: Long, val retryAfter: Int) :
        OtpCheckingResult()

    data class Failure(val failure: AuthRequestOtpFailure) : OtpCheckingResult()

    object NotAvailable : OtpCheckingResult() {
        override fun toString(): String = "OtpCheckingResult.NotAvailable"
    }
}
