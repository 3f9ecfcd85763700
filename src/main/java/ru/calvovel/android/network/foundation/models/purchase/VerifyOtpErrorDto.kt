/*
 * Serializable OTP verification error with a required type; details defaults to null when the JSON
 * omits it.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

@Serializable
@OpenApiName("VerifyOTPError")
data class VerifyOtpErrorDto (
    val type: String,
    val details: String? = null
) {
    /**
     * Prints both fields in the same shape a data class generates.
     */
    override fun toString(): String {
        return "VerifyOtpErrorDto(type=$type, details=$details)"
    }
}
