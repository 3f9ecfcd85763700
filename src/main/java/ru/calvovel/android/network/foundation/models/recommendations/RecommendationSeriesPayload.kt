/*
 * Wraps the recommended series list decoded from the payload's data field.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class RecommendationSeriesPayload(
    val data: List<SeriesListResponse>,
)
