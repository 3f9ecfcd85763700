/*
 * Wraps an order reply for kotlinx.serialization, pairing an integer status with its order payload
 * through BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.purchase

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
class OrderResponse(
    override val status: Int,
    override val payload: OrderResponsePayload
) : BaseResponse<OrderResponsePayload>()
