/*
 * Request body holding the one-time code to verify; otpCode is written to JSON under the key
 * otp_code.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("VerifyOTPRequestSerializer")
data class OtpCheckRequest(
    @SerialName("otp_code")
    val otpCode: String
)
