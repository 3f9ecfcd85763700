/*
 * Serializable body with pickup point ids under the JSON key pickup_point_ids, a cost given as
 * text and an integer weight.
 */
package ru.calvovel.android.network.foundation.models.rateil

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RetailCalculateDeliveryBody(
    @SerialName("pickup_point_ids")
    val pickupPointIdList: List<Int>,
    val cost: String,
    val weight: Int
)
