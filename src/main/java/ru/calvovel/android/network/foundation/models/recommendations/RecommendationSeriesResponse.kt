/*
 * Wraps the server's status code and its recommendation-series payload in the shared BaseResponse
 * shape so it can be deserialized.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

import ru.calvovel.android.network.foundation.models.BaseResponse

@Serializable
data class RecommendationSeriesResponse(override val status: Int, override val payload: RecommendationSeriesPayload) :
    BaseResponse<RecommendationSeriesPayload>()
