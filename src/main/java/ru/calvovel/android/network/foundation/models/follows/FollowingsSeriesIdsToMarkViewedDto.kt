/*
 * Wraps a list of Long ids, which kotlinx.serialization writes and reads under the key series_ids.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingsSeriesIdsToMarkViewedDto(
    @SerialName("series_ids")
    val seriesIds: List<Long>
)
