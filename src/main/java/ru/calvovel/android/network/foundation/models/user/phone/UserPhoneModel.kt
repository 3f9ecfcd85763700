package ru.calvovel.android.network.foundation.models.user.phone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The user's phone; every field is null while no phone is set. */
@Serializable
data class UserPhoneModel(
    val number: String? = null,
    @SerialName("is_confirmed") val isConfirmed: Boolean? = null,
    @SerialName("country_code") val countryCode: String? = null,
)
