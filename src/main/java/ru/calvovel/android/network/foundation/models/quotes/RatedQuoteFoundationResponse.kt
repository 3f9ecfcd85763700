package ru.calvovel.android.network.foundation.models.quotes

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RatedQuoteFoundationResponse(
    override val status: Int,
    override val payload: Payload,
) : BaseResponse<RatedQuoteFoundationResponse.Payload>() {

    @Serializable
    data class Payload(val data: RatedQuote)
}
