/*
 * Serializable record of integer campaign, banner and app ids plus a place slug; SerialName maps
 * each property to a snake_case key, so renaming a property leaves the serialized keys unchanged.
 */
package ru.calvovel.android.network.foundation.models.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerEventData(
    @SerialName("campaign_id")
    val campaignId: Int,

    @SerialName("banner_id")
    val bannerId: Int,

    @SerialName("app_id")
    val appId: Int,

    @SerialName("place_slug")
    val placeSlug: String
)
