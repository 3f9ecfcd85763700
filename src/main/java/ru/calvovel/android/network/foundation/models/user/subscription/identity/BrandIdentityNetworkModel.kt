package ru.calvovel.android.network.foundation.models.user.subscription.identity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a partner subscription is branded: its names, day and night colours, and logos. Every field
 * may be missing.
 */
@Serializable
data class BrandIdentityNetworkModel(
    val name: String? = null,
    @SerialName("name_ru") val nameRu: String? = null,
    @SerialName("short_name") val shortName: String? = null,
    @SerialName("short_name_ru") val shortNameRu: String? = null,
    @SerialName("primary_color") val primaryColor: String? = null,
    @SerialName("primary_color_dark") val primaryColorDark: String? = null,
    @SerialName("secondary_color") val secondaryColor: String? = null,
    @SerialName("secondary_color_dark") val secondaryColorDark: String? = null,
    @SerialName("primary_color_text") val primaryColorText: String? = null,
    @SerialName("primary_color_text_dark") val primaryColorTextDark: String? = null,
    @SerialName("secondary_color_text") val secondaryColorText: String? = null,
    @SerialName("secondary_color_text_dark") val secondaryColorTextDark: String? = null,
    @SerialName("url_logo") val urlLogo: String? = null,
    @SerialName("url_logo_dark") val urlLogoDark: String? = null,
    @SerialName("url_logo_mini") val urlLogoMini: String? = null,
    @SerialName("url_logo_mini_dark") val urlLogoMiniDark: String? = null,
)
