/*
 * Holds the OTP id, address and type decoded by kotlinx.serialization; only otpId maps from a
 * differently named key, otp_id.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("MFARequiredResponse")
data class MfaData(
    @SerialName("otp_id") val otpId: String,
    val address: String,
    val type: String
)
