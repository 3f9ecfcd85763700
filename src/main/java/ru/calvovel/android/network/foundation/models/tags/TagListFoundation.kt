/*
 * Holds one page of tags for kotlinx.serialization, pairing the decoded tag list with its
 * cursor-based pagination data.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

@Serializable
data class TagListFoundation(
    val data: List<TagFoundation>,
    val pagination: CursorPaginationFoundation
)
