/*
 * Holds one page of followed persons together with its cursor pagination data.
 */
package ru.calvovel.android.network.foundation.models.follows

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationFoundation

/**
 * A missing total_count key yields 0, while an explicit JSON null yields null.
 */
@Serializable
data class FollowedPersonsPayload constructor(
    val data: List<FollowedPersonDto>,
    @SerialName("total_count") val totalCount: Int? = 0,
    val pagination: CursorPaginationFoundation
)
