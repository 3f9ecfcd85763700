package ru.calvovel.android.network.foundation.models.books

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Status and payload override BaseResponse, typed to BriviToPricePayload.
 */
@Serializable
public data class BriviToPriceResponse(
    override val status: Int,
    override val payload: BriviToPricePayload,
) : BaseResponse<BriviToPricePayload>()
