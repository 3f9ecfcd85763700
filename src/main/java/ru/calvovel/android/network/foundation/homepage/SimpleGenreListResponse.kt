/*
 * Serializable genre-list response that supplies BaseResponse's status code and payload as a
 * SimpleGenreListPayload.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class SimpleGenreListResponse(
    override val status: Int,
    override val payload: SimpleGenreListPayload,
) : BaseResponse<SimpleGenreListPayload>()
