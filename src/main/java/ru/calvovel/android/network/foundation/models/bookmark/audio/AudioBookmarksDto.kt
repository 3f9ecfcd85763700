/*
 * Serializable response model that fills BaseResponse's status and payload overrides, with the
 * payload typed as AudiBookmarksPayload.
 */
package ru.calvovel.android.network.foundation.models.bookmark.audio

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class AudioBookmarksDto(
    override val status: Int,
    override val payload: AudiBookmarksPayload
) : BaseResponse<AudiBookmarksPayload>()
