/*
 * Serializable model for the OTP identifier sent by the server, checked against OpenAPI under the
 * name OTPResponse.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@OpenApiName("OTPResponse")
@Serializable
public data class OtpData(@SerialName("otp_id") public val otpId: String)
