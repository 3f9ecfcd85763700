/*
 * Carries a phone number, its country code and whether that phone is confirmed, read from and
 * written to snake_case JSON keys.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * Annotated with the OpenApi name ShortUserPhoneSerializer, which differs from the Kotlin class
 * name.
 */
@Serializable
@OpenApiName("ShortUserPhoneSerializer")
data class SetPhoneByOtpData(
    @SerialName("phone_number")
    val phoneNumber: String,
    @SerialName("country_code")
    val countryCode: String,
    @SerialName("is_phone_confirmed")
    val isPhoneConfirmed: Boolean
)
