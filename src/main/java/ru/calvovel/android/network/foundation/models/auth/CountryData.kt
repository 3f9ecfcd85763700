package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A country the user may sign in from by phone; [code] is its ISO code. */
@Serializable
data class CountryData(
    val name: String,
    val code: String,
    @SerialName("is_otp_enabled") val isOtpEnabled: Boolean = false,
)
