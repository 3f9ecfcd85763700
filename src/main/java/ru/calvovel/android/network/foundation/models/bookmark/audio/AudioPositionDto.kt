/*
 * Serializable response model that fills BaseResponse's status and payload overrides, with the
 * payload typed as AudiPositionPayload.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AudioPositionDto(
    override val status: Int,
    override val payload: AudiPositionPayload
) : BaseResponse<AudiPositionPayload>()
