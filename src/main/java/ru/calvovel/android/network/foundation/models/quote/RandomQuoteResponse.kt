package ru.calvovel.android.network.foundation.models.quote

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RandomQuoteResponse(
    override val status: Int,
    override val payload: Payload,
) : BaseResponse<RandomQuoteResponse.Payload>() {

    @Serializable
    data class Payload(val data: List<RandomQuoteItemResponse>)
}
