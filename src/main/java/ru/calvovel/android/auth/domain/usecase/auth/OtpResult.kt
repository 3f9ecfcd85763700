/*
 * Id of a requested OTP and the wait before requesting another.
 */
package ru.calvovel.android.auth.domain.usecase.auth

data class OtpResult(
    val otpId: String,
    val retryAfter: Int,
)
