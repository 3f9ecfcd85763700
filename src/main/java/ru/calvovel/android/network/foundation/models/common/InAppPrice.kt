/*
 * Holds a price amount and a nullable in-app product id, decoded from JSON with
 * kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InAppPrice(
    val amount: Float,
    @SerialName("in_app_product_id") val inAppProductId: String?
)
