/*
 * Wraps the genre list returned for recommendation genre tags in a single data field.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.GenreListResponse

@Serializable
data class RecommendationGenreTagPayload(
    val data: List<GenreListResponse>
)
