/*
 * Carries a sent one-time code's id and its resend delay in seconds.
 */
package ru.calvovel.android.authorization.domain.usecase.auth

public data class OtpResult(
    val otpId: String,
    val retryAfter: Int,
)
