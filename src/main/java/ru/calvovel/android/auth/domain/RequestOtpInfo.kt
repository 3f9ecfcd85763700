/*
 * Holds when the last OTP was sent and how many seconds to wait before sending another.
 */
package ru.calvovel.android.auth.domain

data class RequestOtpInfo(
    val timeOfLastOtpSend: Long,
    val secondsBeforeSendNewOtp: Int,
)
