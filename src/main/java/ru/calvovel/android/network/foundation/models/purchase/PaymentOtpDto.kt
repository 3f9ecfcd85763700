/*
 * Holds the one-time-code details for a payment, decoded with kotlinx serialization from
 * snake_case JSON keys and registered under the OpenAPI name OtpInfo.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * No field has a default, so decoding throws if any of the three keys is absent.
 */
@Serializable
@OpenApiName("OtpInfo")
data class PaymentOtpDto(
    @SerialName("sending_url")
    val sendingUrl: String,
    @SerialName("seconds_until_next_code")
    val secondsUntilNextCode: Int,
    @SerialName("phone_number")
    val phoneNumber: String
)
