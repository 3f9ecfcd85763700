/*
 * Deserializable response that pairs an integer status with a quotes payload, overriding the
 * status and payload members of BaseResponse.
 */
package ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class TextBookQuotesDto(
    override val status: Int,
    override val payload: TextBookQuotesPayload
) : BaseResponse<TextBookQuotesPayload>()
