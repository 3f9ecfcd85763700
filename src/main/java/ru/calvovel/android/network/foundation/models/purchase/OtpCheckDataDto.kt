/*
 * Serializable result of an OTP check: a required status, and an error that may be omitted and
 * then reads as null.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("VerifyOTPResponseSerializer")
data class OtpCheckDataDto(
    val status: OtpCheckStatusDto,
    val error: VerifyOtpErrorDto? = null,
)
