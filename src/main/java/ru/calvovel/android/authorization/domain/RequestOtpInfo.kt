/*
 * Records when the last OTP was sent and how many seconds must pass before another can be sent.
 */
package ru.calvovel.android.authorization.domain

data class RequestOtpInfo(
    val timeOfLastOtpSend: Long,
    val secondsBeforeSendNewOtp: Int,
) {

    override fun toString() = "RequestOtpInfo(timeOfLastOtpSend=$timeOfLastOtpSend" +
            ", secondsBeforeSendNewOtp=$secondsBeforeSendNewOtp)"
}
