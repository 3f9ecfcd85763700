/*
 * Carries one page of short author records together with its pagination data, decoded with
 * kotlinx.serialization.
 */
package ru.calvovel.android.network.foundation.models.author

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.author.authorshort.AuthorShort
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

/**
 * Neither field has a default, so input missing either key fails to decode.
 */
@Serializable
data class AuthorShortListDto(
    val data: List<AuthorShort>,
    val pagination: CursorPaginationFoundation,
)
