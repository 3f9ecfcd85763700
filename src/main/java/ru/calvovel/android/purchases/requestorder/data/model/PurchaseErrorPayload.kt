/*
 * Carries optional extra data for a purchase error: the positions that failed and an updated
 * order.
 */
package ru.calvovel.android.purchases.requestorder.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderDto
import ru.calvovel.android.network.foundation.models.purchase.PurchasePositionDto

/**
 * Both fields default to null, so either JSON key may be absent without failing decoding.
 */
@Serializable
public data class PurchaseErrorPayload(
    @SerialName(value = "failed_positions")
    val failedPositions: List<PurchasePositionDto>? = null,
    @SerialName(value = "updated_order")
    val updatedOrder: PurchaseOrderDto? = null,
)
