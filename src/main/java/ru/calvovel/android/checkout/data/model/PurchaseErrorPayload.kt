/*
 * Holds the data part of a purchase error: the positions that failed and an updated order, read
 * from snake_case JSON keys.
 */
package ru.calvovel.android.checkout.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto

/**
 * Both fields default to null, so either key may be missing or null in the JSON.
 */
@Serializable
data class PurchaseErrorPayload(
    @SerialName("failed_positions")
    val failedPositions: List<PurchasePositionDto>? = null,

    @SerialName("updated_order")
    val updatedOrder: PurchaseOrderDto? = null,
)
