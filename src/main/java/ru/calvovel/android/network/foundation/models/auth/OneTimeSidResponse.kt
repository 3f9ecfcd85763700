/*
 * Typed server response holding a status code and a one-time SID payload, both overriding fields
 * declared by BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class OneTimeSidResponse(
    override val status: Int,
    override val payload: OneTimeSidDataResponse,
) : BaseResponse<OneTimeSidDataResponse>()
