/*
 * Holds one cursor-paginated page of art list entries for a tag, decoded from JSON.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.ArtListResponse
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

/**
 * Neither field has a default, so JSON missing data or pagination fails to decode.
 */
@Serializable
data class ArtsForTagFoundation (
    val data: List<ArtListResponse>,

    val pagination: CursorPaginationFoundation,
)
