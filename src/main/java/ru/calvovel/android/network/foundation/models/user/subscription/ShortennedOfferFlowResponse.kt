/*
 * Top-level response: its payload holds the data wrapper, and it fills BaseResponse's payload and
 * status by overriding them.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class ShortennedOfferFlowResponse(
    override val payload: ShortennedOfferFlowPayload,
    override val status: Int
) : BaseResponse<ShortennedOfferFlowPayload>()
