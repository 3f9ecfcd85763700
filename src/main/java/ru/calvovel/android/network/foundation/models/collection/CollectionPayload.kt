/*
 * Serializable page of collection items whose JSON keys "data" and "pagination" are fixed by
 * SerialName; the pagination may be null.
 */
package ru.calvovel.android.network.foundation.models.collection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.art.ArtPagination

@Serializable
data class CollectionPayload(
    @SerialName("data")
    val data: List<CollectionItemResponse>,
    @SerialName("pagination")
    val pagination: ArtPagination?,
)
