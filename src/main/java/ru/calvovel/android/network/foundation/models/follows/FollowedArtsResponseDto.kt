/*
 * Models a followed-arts server response that kotlinx.serialization decodes from the "status" and
 * "payload" keys.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * The overrides fix BaseResponse's payload type as FollowedArtsPayload.
 */
@Serializable
data class FollowedArtsResponseDto(
    @SerialName("status")
    override val status: Int,
    @SerialName("payload")
    override val payload: FollowedArtsPayload
) : BaseResponse<FollowedArtsPayload>()
