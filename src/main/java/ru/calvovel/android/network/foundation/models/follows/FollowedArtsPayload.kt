/*
 * Models one page of followed arts decoded from JSON: the items under data, an optional total
 * count, and a cursor for later pages.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

@Serializable
data class FollowedArtsPayload(
    @SerialName("data")
    val data: List<FollowedArtDto>,
    @SerialName("total_count")
    val totalCount: Int? = 0,
    @SerialName("pagination")
    val pagination: CursorPaginationFoundation
)
