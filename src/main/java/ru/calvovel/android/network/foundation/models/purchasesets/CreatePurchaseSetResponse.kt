/*
 * Holds the decoded reply to creating a purchase set: an integer status and a typed payload,
 * filling both members BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.purchasesets

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
class CreatePurchaseSetResponse(
    override val status: Int,
    override val payload: CreatePurchaseSetPayload,
) : BaseResponse<CreatePurchaseSetPayload>()
