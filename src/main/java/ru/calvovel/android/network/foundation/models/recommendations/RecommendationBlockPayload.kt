package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

/**
 * Payload of the recommendation blocks response: the blocks as the server lists them.
 */
@Serializable
data class RecommendationBlockPayload(
    val data: List<RecommendationBlock>,
)
