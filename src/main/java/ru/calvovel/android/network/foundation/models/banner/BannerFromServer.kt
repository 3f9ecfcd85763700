/*
 * Holds one banner decoded from server JSON, mapping snake_case keys to properties.
 */
package ru.calvovel.android.network.foundation.models.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pixel_link has a default, so it alone may be left out and becomes null; the marking and
 * title accept explicit null.
 */
@Serializable
data class BannerFromServer(
    @SerialName("image_url") val imageUrl: String,
    @SerialName("transition_link") val transitionLink: String,
    @SerialName("event_data") val eventData: BannerEventData,
    @SerialName("advertising_marking") val advertisingMarking: String?,
    @SerialName("banner_title") val bannerTitle: String?,
    @SerialName("pixel_link") val pixelLink: String? =  null
)
