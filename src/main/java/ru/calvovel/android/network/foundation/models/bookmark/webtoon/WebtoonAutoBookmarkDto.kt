/*
 * Serializable response envelope pairing a status code with a WebtoonAutoBookmarkPayload.
 */
package ru.calvovel.android.network.foundation.models.bookmark.webtoon

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

/**
 * Both properties override BaseResponse members, fixing its type parameter to this payload.
 */
@Serializable
data class WebtoonAutoBookmarkDto(
    override val status: Int,
    override val payload: WebtoonAutoBookmarkPayload,
) : BaseResponse<WebtoonAutoBookmarkPayload>()
