/*
 * Serializable record of campaign, class id, optional discount and promo price, read from and
 * written to the JSON keys given by SerialName.
 */
package ru.calvovel.android.core.db.room.offer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OfferBelverexEntity(
    @SerialName("campaign") val campaign: Long,
    @SerialName("class") val classId: Long,
    @SerialName("discount") val discount: Float?,
    @SerialName("promo_price") val promoPrice: Float,
)
