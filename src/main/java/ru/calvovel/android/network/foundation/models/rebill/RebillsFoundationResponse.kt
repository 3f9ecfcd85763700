/*
 * Serializable response that puts a status code and a rebills payload into the shared BaseResponse
 * envelope.
 */
package ru.calvovel.android.network.foundation.models.rebill

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RebillsFoundationResponse(
    override val status: Int,
    override val payload: RebillsPayloadDto,
) : BaseResponse<RebillsPayloadDto>()
