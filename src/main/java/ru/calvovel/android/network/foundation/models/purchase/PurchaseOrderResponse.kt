/*
 * Models a purchase order response as the shared status-and-payload shape, decoded from JSON by
 * kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class PurchaseOrderResponse(
    override val status: Int,
    override val payload: PurchaseOrderPayload
) : BaseResponse<PurchaseOrderPayload>()
