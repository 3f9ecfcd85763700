/*
 * Holds an OTP verification error as a type string with optional details.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

data class VerifyOtpErrorDomain(
    val type: String,
    val details: String?,
)
