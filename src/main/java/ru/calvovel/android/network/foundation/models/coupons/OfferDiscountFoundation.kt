/*
 * Holds one offer's discount, decoded from snake_case JSON keys by kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.coupons

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Percent and amount are nullable, so either may arrive as null.
 */
@Serializable
data class OfferDiscountFoundation(
    @SerialName("campaign_id")
    val campaignId: Int,
    @SerialName("campaign_class_id")
    val classId: Int,
    @SerialName("discount_only_when_paying")
    val isOnlyWhenPaying: Boolean,
    @SerialName("discount_percent")
    val discountPercent: Float?,
    @SerialName("discount_amount")
    val discountAmount: Float?
)
