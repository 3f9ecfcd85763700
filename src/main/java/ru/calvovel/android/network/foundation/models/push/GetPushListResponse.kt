/*
 * Serializable push list response that fills BaseResponse's overridden payload and status members
 * with a GetPushListPayload and a status code.
 */
package ru.calvovel.android.network.foundation.models.push

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class GetPushListResponse(
        override val payload: GetPushListPayload,
        override val status: Int
) : BaseResponse<GetPushListPayload>()
