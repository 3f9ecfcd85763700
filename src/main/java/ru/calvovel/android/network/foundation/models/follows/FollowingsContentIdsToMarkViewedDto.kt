/*
 * Wraps a list of Long ids, which kotlinx.serialization writes and reads under the key art_ids.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingsContentIdsToMarkViewedDto(
    @SerialName("art_ids")
    val artIds: List<Long>
)
