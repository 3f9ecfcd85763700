/*
 * Serializable wrapper that nests the purchase promotions data under a single data field.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable

@Serializable
public data class PurchasePromotionsPayload(
    public val data: PurchasePromotionsData
)
