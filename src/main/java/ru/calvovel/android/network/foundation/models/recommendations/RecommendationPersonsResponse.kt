/*
 * Pairs an integer status with the recommended-people payload by overriding BaseResponse's
 * members, with that payload type as its type argument.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RecommendationPersonsResponse(
    override val status: Int,
    override val payload: RecommendationPersonsPayload
) : BaseResponse<RecommendationPersonsPayload>()
