/*
 * Holds promo campaign data decoded from JSON, with campaign_id read into promoId.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so by default their keys must be present, though each may
 * hold null.
 */
@Serializable
data class PromoInfo(
    @SerialName("campaign_id")
    val promoId: Int,
    @SerialName("adv_art_id")
    val advArtId: Int?,
    @SerialName("promo_art_position")
    val promoArtPosition: Int?,
    @SerialName("platform")
    val platform: String?
)
