/*
 * Serializable reply for recommendation genre tags, typing BaseResponse with
 * RecommendationGenreTagPayload so the status and genre list decode together.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RecommendationGenreTagResponse(
    override val status: Int,
    override val payload: RecommendationGenreTagPayload,
) : BaseResponse<RecommendationGenreTagPayload>()
