/*
 * Serializable response that pairs an integer status with a purchase promotions payload, filling
 * the BaseResponse contract by overriding both properties.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
public data class PurchasePromotionsResponse(
    override val status: Int,
    override val payload: PurchasePromotionsPayload
) : BaseResponse<PurchasePromotionsPayload>()
