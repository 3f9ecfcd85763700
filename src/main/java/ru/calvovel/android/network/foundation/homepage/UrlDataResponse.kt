/*
 * Serializable response envelope pairing an integer status with a UrlDataPayload, fulfilling the
 * BaseResponse contract.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class UrlDataResponse(
    override val status: Int,
    override val payload: UrlDataPayload
) : BaseResponse<UrlDataPayload>()
