/*
 * Deserializes one page of reviews: a list of ReviewFoundation items plus their cursor pagination
 * object.
 */
package ru.calvovel.android.network.foundation.models.review

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

@Serializable
data class ReviewList(
    val data: List<ReviewFoundation>,
    val pagination: CursorPaginationFoundation
)
