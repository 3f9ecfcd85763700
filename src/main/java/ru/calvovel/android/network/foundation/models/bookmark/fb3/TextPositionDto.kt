/*
 * Serializable response carrying an integer status and a TextPositionPayload, both overriding the
 * shared BaseResponse members.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class TextPositionDto(override val status: Int,
                           override val payload: TextPositionPayload) : BaseResponse<TextPositionPayload>()
