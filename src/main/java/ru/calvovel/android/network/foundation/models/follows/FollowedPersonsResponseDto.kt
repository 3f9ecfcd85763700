/*
 * Wraps a followed-persons page with a status code in the shared response envelope.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, fixing its payload type to
 * FollowedPersonsPayload.
 */
@Serializable
data class FollowedPersonsResponseDto(
    override val status: Int,
    override val payload: FollowedPersonsPayload
) : BaseResponse<FollowedPersonsPayload>()
