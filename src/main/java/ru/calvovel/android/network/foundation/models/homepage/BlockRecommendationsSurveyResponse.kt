/*
 * Serializable homepage block for a recommendations poll, carrying a numeric id and a name.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName(BlockRecommendationsSurveyResponse.RECOMMENDATIONS_POLL)
@Serializable
data class BlockRecommendationsSurveyResponse(
    val id: Long,
    val name: String
) : BlockResponse {
    companion object {
        /**
         * The class's SerialName annotation refers to this constant.
         */
        const val RECOMMENDATIONS_POLL = "recommendations_poll"
    }
}
