/*
 * Serializable response envelope that pairs an integer status with a OneTimeCodeDataResponse
 * payload, supplying both members that BaseResponse declares.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class OneTimeCodeResponse(
    override val status: Int,
    override val payload: OneTimeCodeDataResponse
) : BaseResponse<OneTimeCodeDataResponse>()
