/*
 * Wraps a list of Long ids, which kotlinx.serialization writes and reads under the key person_ids.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingsPersonIdsToMarkViewedDto(
    @SerialName("person_ids")
    val personIds: List<Long>
)
