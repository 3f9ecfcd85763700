/*
 * Wraps the status that an OTP check returns, as a domain value.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain.model

data class OtpCheckDomain(
    val status: OtpStatusDomain,
)
