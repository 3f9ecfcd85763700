package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SubscriptionProlongCancelResponse(
    override val status: Int,
    override val payload: Payload,
) : BaseResponse<SubscriptionProlongCancelResponse.Payload>() {

    @Serializable
    data class Payload(val data: SubscriptionProlongCancelData)
}
