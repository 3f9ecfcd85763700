/*
 * Serializes an OTP id and a code string under the JSON keys otp_id and code.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetPhoneByOtpRequest(
    @SerialName("otp_id")
    val otpId: String,
    @SerialName("code")
    val code: String
)
