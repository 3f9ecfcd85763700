/*
 * Serializable response envelope: its status and SimpleTagListPayload fill the members that
 * BaseResponse declares, typing it to that payload.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SimpleTagListResponse(
    override val status: Int,
    override val payload: SimpleTagListPayload
) : BaseResponse<SimpleTagListPayload>()
