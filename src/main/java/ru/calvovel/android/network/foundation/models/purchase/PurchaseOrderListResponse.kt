/*
 * Gives an order-list reply the shared BaseResponse shape, with status and typed payload both read
 * from JSON.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class PurchaseOrderListResponse(
    override val status: Int,
    override val payload: PurchaseOrderListPayload
) : BaseResponse<PurchaseOrderListPayload>()
