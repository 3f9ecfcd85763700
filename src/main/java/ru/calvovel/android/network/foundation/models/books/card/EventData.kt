/*
 * Maps a book card's advertising event JSON onto typed Kotlin fields.
 */
package ru.calvovel.android.network.foundation.models.books.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so JSON missing any of these four keys fails to decode.
 */
@Serializable
data class EventData(
    @SerialName("adv_art_id")
    val advertisingArtId: Long,
    @SerialName("campaign_id")
    val advertisingCampaignId: Long,
    @SerialName("promo_art_position")
    val promoArtPosition: Long,
    @SerialName("platform")
    val advertisingPlatform: String
)
