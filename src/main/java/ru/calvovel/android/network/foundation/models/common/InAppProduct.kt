/*
 * Serializable pair of prices for an in-app product, read from the JSON keys full_price and
 * final_price.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppProduct(
    @SerialName("full_price")
    val fullPrice: InAppPrice,

    @SerialName("final_price")
    val finalPrice: InAppPrice
)
