/*
 * Carries the campaign and class identifiers of an offer, mapped from the JSON keys campaign_id
 * and class_id.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both identifiers are required non-null strings; input lacking either key fails to decode.
 */
@Serializable
data class FoundationOffer(
    @SerialName("campaign_id")
    val campaignId: String,
    @SerialName("class_id")
    val classId: String,
)
