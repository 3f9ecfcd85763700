/*
 * Serializable reply for a recommendation block: an integer status plus its payload, both
 * overriding BaseResponse's generic members.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RecommendationBlockResponse(
    override val status: Int,
    override val payload: RecommendationBlockPayload,
) : BaseResponse<RecommendationBlockPayload>()
